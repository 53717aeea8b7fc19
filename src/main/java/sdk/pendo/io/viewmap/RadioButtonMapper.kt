package sdk.pendo.io.viewmap

import android.graphics.Rect
import android.widget.RadioButton
import sdk.pendo.io.color.BitmapConverter
import sdk.pendo.io.color.DrawableColorExtractor
import sdk.pendo.io.color.ViewBounds
import sdk.pendo.io.wireframe.WireframeFactory
import sdk.pendo.io.style.Wireframe
import sdk.pendo.io.config.PrivacyMode

/**
 * Mapper for Radio Button components.
 * 
 * This mapper handles the conversion of RadioButton UI elements to the wireframe format.
 * It creates a container with a child image for the radio button icon and a placeholder for the text.
 */
internal class RadioButtonMapper : ViewMapper<RadioButton> {
    /**
     * Maps a RadioButton to a wireframe container with child elements.
     * 
     * @param index The current element index for wireframe hierarchy
     * @param view The RadioButton to map
     * @param pageNumber The page number where the view is located
     * @param privacyMode The privacy mode configuration
     * @return A Wireframe representing the Radio Button
     */
    override fun map(index: Int, view: RadioButton, pageNumber: Int, privacyMode: PrivacyMode): Wireframe {
        var idx = index
        val bounds = ViewBounds.getBounds(view)
        val container = WireframeFactory.createContainer(++idx, pageNumber, Rect(bounds), view).apply {
            // Vertical alignment follows the button's own gravity so the icon and text sit as they
            // do on screen.
            setVerticalAlignment(view.gravity)
        }
        // The check circle is drawn in its current state, so a checked and an unchecked button
        // give different images; when there is none, only the text is added.
        val drawable = BitmapConverter.drawableToBitmap(
            DrawableColorExtractor
                .getCheckButtonDrawable(view)
                ?.current
        )
        if(drawable != null){
            container.addChild(
                WireframeFactory.createImage(
                    ++idx,
                    pageNumber,
                    Rect(0,0,drawable.width,drawable.height),
                    drawable,
                    "RadioButtonDrawable"
                )
            )
        }

        // The text placeholder is always added, even when the button has no text, and its index
        // follows the icon's.
        val textPlaceHolder = WireframeFactory
            .createPlaceholder(++idx, pageNumber, privacyMode, null, view).apply{
                this.setPaddingStart(view.paddingStart)
                this.setPaddingEnd(view.paddingEnd)
                this.setPaddingTop(view.paddingTop)
                this.setPaddingBottom(view.paddingBottom)
            }

        container.addChild(textPlaceHolder)
        return container
    }
}
