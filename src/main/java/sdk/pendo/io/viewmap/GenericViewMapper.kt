package sdk.pendo.io.viewmap

import android.graphics.Color
import android.view.Gravity
import android.view.View
import sdk.pendo.io.color.ViewBounds
import sdk.pendo.io.wireframe.WireframeFactory
import sdk.pendo.io.style.FlexContainer
import sdk.pendo.io.style.Wireframe
import sdk.pendo.io.style.WireframeText
import sdk.pendo.io.config.FrameworkHolder
import sdk.pendo.io.config.PrivacyMode

/**
 * Generic mapper for View components.
 *
 * This mapper handles the conversion of generic UI elements to the wireframe format.
 * It creates either a container or a placeholder text wireframe based on the view type and
 * whether the framework is supported.
 */
internal class GenericViewMapper<T : View> : ViewMapper<T> {
    /**
     * Maps a generic UI element to a wireframe.
     *
     * @param index The current element index for wireframe hierarchy
     * @param view The View to map
     * @param pageNumber The page number where the view is located
     * @param privacyMode The privacy mode configuration
     * @return A Wireframe representing the view
     */
    override fun map(index: Int, view: T, pageNumber: Int, privacyMode: PrivacyMode): Wireframe {
        val bounds = ViewBounds.getBounds(view)
        // Only a plain View, matched by class simple name, becomes a container; any subclass
        // without its own mapper gets a gray placeholder named after its class.
        if(view.javaClass.simpleName == View::class.java.simpleName){
            return  WireframeFactory.createContainer(index + 1,pageNumber, bounds,view)
        }
        val wireframe = if(FrameworkHolder.isSupported())
             WireframeText(index + 1, pageNumber, view::class.java.simpleName).also {
                it.setText(view::class.java.simpleName)
                // The label height is capped at 40, so a view shorter than 40 uses its own height,
                // for example 25.
                it.setHeight(40.coerceAtMost(view.height))
                it.setTextAlignment(Gravity.CENTER)
            }
        else
            FlexContainer(index + 1, pageNumber, view::class.java.simpleName)

        wireframe.setBounds(bounds)
        // The light gray fill marks the area as a view that was not mapped in detail.
        wireframe.setBackgroundColor(Color.LTGRAY)
        return wireframe
    }
}
