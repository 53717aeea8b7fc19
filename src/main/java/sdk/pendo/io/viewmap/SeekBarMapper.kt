package sdk.pendo.io.viewmap

import android.graphics.Rect
import android.view.Gravity
import android.widget.SeekBar
import sdk.pendo.io.color.BitmapConverter
import sdk.pendo.io.color.ViewBounds
import sdk.pendo.io.wireframe.WireframeFactory
import sdk.pendo.io.style.Height
import sdk.pendo.io.style.ObjectFit
import sdk.pendo.io.style.Position
import sdk.pendo.io.style.WidthStyle
import sdk.pendo.io.style.Wireframe
import sdk.pendo.io.config.PrivacyMode

/**
 * Mapper for SeekBar components.
 * 
 * This mapper handles the conversion of SeekBar UI elements to the wireframe format.
 * It processes the track and thumb drawables to create an accurate representation of the seekbar.
 */
internal class SeekBarMapper : ViewMapper<SeekBar>{
    /**
     * Maps a SeekBar to a wireframe container with child elements.
     * 
     * @param index The current element index for wireframe hierarchy
     * @param view The SeekBar to map
     * @param pageNumber The page number where the view is located
     * @param privacyMode The privacy mode configuration
     * @return A Wireframe containing the seekbar's track and thumb
     */
    override fun map(index: Int, view: SeekBar, pageNumber: Int, privacyMode: PrivacyMode): Wireframe {
        var idx = index
        val bounds = ViewBounds.getBounds(view)
        val container = WireframeFactory.createContainer(++idx, pageNumber, Rect(bounds), view).apply {
            setVerticalAlignment(Gravity.CENTER_VERTICAL)
        }
        // progressDrawable.current is the drawable being drawn in the current state, which becomes
        // the track image.
        val trackBitmap = BitmapConverter.drawableToBitmap(view.progressDrawable.current)
        if(trackBitmap != null){
            val trackDrawable = WireframeFactory.createImage(
                ++idx,
                pageNumber,
                null,
                trackBitmap,
                "SeekbarTrack"
            ).apply {
                addStyle(WidthStyle(trackBitmap.width, WidthStyle.WidthUnit.LENGTH))
                addStyle(Height(trackBitmap.height, Height.HeightUnit.LENGTH))
                addStyle(ObjectFit(ObjectFit.ObjectFitValue.COVER))
                setImagePadding(
                    view.paddingStart,
                    view.paddingTop,
                    view.paddingEnd,
                    view.paddingBottom
                )

            }
            container.addChild(trackDrawable)
        }
        // The thumb is added after the track so it sits above it in child order.
        val thumbBitmap = view.thumb?.current?.let { BitmapConverter.drawableToBitmap(it) }
        if(thumbBitmap != null){
            val thumbDrawable = WireframeFactory.createImage(
                ++idx,
                pageNumber,
                null,
                thumbBitmap,
                "SeekbarThumb"
            ).apply {
                addStyle(WidthStyle(thumbBitmap.width, WidthStyle.WidthUnit.LENGTH))
                addStyle(Height(thumbBitmap.height, Height.HeightUnit.LENGTH))
                addStyle(ObjectFit(ObjectFit.ObjectFitValue.COVER))
                setImagePadding(
                    view.paddingStart,
                    view.paddingTop,
                    view.paddingEnd,
                    view.paddingBottom
                )
                // The thumb is placed absolutely by computeThumbOffset, so it does not flow after
                // the track in the layout.
                setLeft(computeThumbOffset(view,trackBitmap?.width,thumbBitmap.width))
                addStyle(Position(Position.PositionValue.ABSOLUTE))
            }
            container.addChild(thumbDrawable)
        }

        return container
    }

    /**
     * The result is the progress fraction times the track width minus half the thumb width, so the
     * thumb is centered on the progress point; progress 30 of 100, track 200 and thumb 20 give 60
     * - 10 = 50.
     */
    private fun computeThumbOffset(seekbar: SeekBar,trackWidth:Int?,thumbWidth:Int): Int{
        val progress = try{
            // Float division does not throw when max is 0: it gives NaN, which toInt turns into 0,
            // so the catch fallback of 1 does not take effect for that case.
            seekbar.progress.toFloat() / seekbar.max
        }catch (e:Exception){
            1f
        }
        // When there is no track bitmap the offset is 0.
        return trackWidth?.let { (progress * it).toInt() - (thumbWidth/2) } ?: 0
    }
}
