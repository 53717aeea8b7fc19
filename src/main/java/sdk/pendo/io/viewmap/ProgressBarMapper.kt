package sdk.pendo.io.viewmap

import android.graphics.Rect
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.RatingBar
import sdk.pendo.io.color.BitmapConverter
import sdk.pendo.io.color.ViewBounds
import sdk.pendo.io.wireframe.WireframeFactory
import sdk.pendo.io.style.Height
import sdk.pendo.io.style.ObjectFit
import sdk.pendo.io.style.WidthStyle
import sdk.pendo.io.style.Wireframe
import sdk.pendo.io.config.PrivacyMode

/**
 * Mapper for ProgressBar components and its subclasses like Rating Bar.
 *
 * This mapper handles the conversion of ProgressBar UI elements to the wireframe format.
 * It processes both the background and progress drawables to create an accurate representation.
 */
internal class ProgressBarMapper : ViewMapper<ProgressBar> {
    /**
     * Maps a ProgressBar to a wireframe container with a child image element.
     *
     * @param index The current element index for wireframe hierarchy
     * @param view The ProgressBar to map
     * @param pageNumber The page number where the view is located
     * @param privacyMode The privacy mode configuration
     * @return A Wireframe containing the progress bar
     */
    override fun map(index: Int, view: ProgressBar, pageNumber: Int, privacyMode: PrivacyMode): Wireframe {
        var idx = index
        val bounds = ViewBounds.getBounds(view)
        // A copy of bounds is passed so the container cannot change the Rect held in bounds.
        val container = WireframeFactory.createContainer(++idx, pageNumber, Rect(bounds), view).apply {
            setVerticalAlignment(Gravity.CENTER_VERTICAL)
        }


        // The background layer is only looked up for plain progress bars. The image created here
        // is never added to the container, though idx still moves past it.
        if(view !is RatingBar){
                val layerList = view.progressDrawable as? LayerDrawable
                layerList?.findDrawableByLayerId(android.R.id.background)
                        ?.let { drawable ->
                            BitmapConverter.drawableToBitmap(drawable)?.let { bitmap ->
                                WireframeFactory.createImage(
                                        ++idx,
                                        pageNumber,
                                        Rect(0, 0, bitmap.width, bitmap.height),
                                        bitmap,
                                        "ProgressBarBackground"
                                )
                            }
            }
        }

        // currentDrawable is the indeterminate or the progress drawable, whichever is showing;
        // .current resolves state-based drawables to the one being drawn.
        BitmapConverter
            .drawableToBitmap(view.currentDrawable?.current)
            ?.let { bitmap ->
                container.addChild(
                    WireframeFactory.createImage(
                        ++idx,
                        pageNumber,
                        null,
                        bitmap,
                        "ProgressBarDrawable"
                    ).apply {
                        addStyle(WidthStyle(bitmap.width, WidthStyle.WidthUnit.LENGTH))
                        addStyle(Height(bitmap.height, Height.HeightUnit.LENGTH))
                        addStyle(ObjectFit(ObjectFit.ObjectFitValue.COVER))
                        // Applying the view's padding keeps the drawable inside the bar's content
                        // area.
                        setImagePadding(
                            view.paddingStart,
                            view.paddingTop,
                            view.paddingEnd,
                            view.paddingBottom
                        )
                    })
    }

        return container
    }
}
