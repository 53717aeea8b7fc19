package sdk.pendo.io.viewmap

import android.graphics.RectF
import android.view.Gravity
import android.widget.ImageView
import sdk.pendo.io.color.BitmapConverter
import sdk.pendo.io.color.ViewBounds
import sdk.pendo.io.wireframe.WireframeFactory
import sdk.pendo.io.style.Height
import sdk.pendo.io.style.ObjectFit
import sdk.pendo.io.style.Wireframe
import sdk.pendo.io.style.WidthStyle
import sdk.pendo.io.config.PrivacyMode

/**
 * Mapper for ImageView and its subclasses.
 * 
 * This mapper handles the conversion of ImageView UI elements to the wireframe format.
 * It extracts the image content as a bitmap and preserves important styling attributes.
 */
internal class ImageViewMapper : ViewMapper<ImageView> {
    /**
     * Maps an ImageView to a wireframe container with a child image element.
     * 
     * @param index The current element index for wireframe hierarchy
     * @param view The ImageView to map
     * @param pageNumber The page number where the view is located
     * @param privacyMode The privacy mode configuration
     * @return A Wireframe containing the image
     */
    override fun map(index: Int, view: ImageView, pageNumber: Int, privacyMode: PrivacyMode): Wireframe {
        // The container takes index + 1 and the image index + 2, so one ImageView always uses two
        // consecutive indices even when no image child is added.
        val bounds = ViewBounds.getBounds(view)
        val container = WireframeFactory.createContainer(index + 1, pageNumber, bounds, view)
        // The view's padding goes on the container so the image is laid out inside the same
        // content box the ImageView draws into.
        container.setPadding(view.paddingStart, view.paddingTop, view.paddingEnd, view.paddingBottom)
        container.setHorizontalAlignment(Gravity.CENTER_HORIZONTAL)
        container.setVerticalAlignment(Gravity.CENTER_VERTICAL)

        // When no bitmap can be produced the container is returned empty, keeping the view's
        // bounds but showing no image.
        val img = BitmapConverter.imageViewToBitmap(view)
        if (img != null) {
            val d = view.drawable

            // Intrinsic sizes are -1 for drawables without a fixed size (such as a color), so the
            // bitmap's own size is used then; for example -1 falls back to img.width.
            val originalWidth = d?.intrinsicWidth?.takeIf { it > 0 }?: img.width
            val originalHeight = d?.intrinsicHeight?.takeIf { it > 0 }?: img.height

            val imageWireframe = WireframeFactory.createImage(index + 2, pageNumber, null, img, "ImageBitmap")
            // MATRIX applies imageMatrix instead of a fit rule, so the drawn size is the intrinsic
            // rectangle mapped through that matrix; a 100x50 image under a 2x scale yields
            // 200x100.
            if(view.scaleType == ImageView.ScaleType.MATRIX) {
                val origin = RectF(0f,0f, originalWidth.toFloat(), originalHeight.toFloat())
                view.imageMatrix.mapRect(origin)
                val width = origin.width()
                val height = origin.height()
                imageWireframe.addStyle(WidthStyle(width.toInt(), WidthStyle.WidthUnit.LENGTH))
                imageWireframe.addStyle(Height(height.toInt(), Height.HeightUnit.LENGTH))
                // No object-fit is set here because the explicit width and height already give the
                // drawn size.
                imageWireframe.addStyle(null as ObjectFit?)
            } else if(view.scaleType == ImageView.ScaleType.FIT_CENTER ||
                    view.scaleType == ImageView.ScaleType.FIT_START ||
                    view.scaleType == ImageView.ScaleType.FIT_END) {
                /*
                 This means the image will fit within the container, maintaining aspect ratio, and centered by default
                 */
                imageWireframe.addStyle(WidthStyle(100, WidthStyle.WidthUnit.PERCENT))
                imageWireframe.addStyle(Height(100, Height.HeightUnit.PERCENT))
                imageWireframe.addStyle(ObjectFit(ObjectFit.ObjectFitValue.CONTAIN))
            } else if(view.scaleType == ImageView.ScaleType.CENTER_CROP) {
                /*
                 This means the image will fill the container, maintaining aspect ratio, scaling to be as big as possible.
                 The image is centered by default and will be cropped to fit the bounds
                 */
                imageWireframe.addStyle(WidthStyle(100, WidthStyle.WidthUnit.PERCENT))
                imageWireframe.addStyle(Height(100, Height.HeightUnit.PERCENT))
                imageWireframe.addStyle(ObjectFit(ObjectFit.ObjectFitValue.COVER))
            } else if(view.scaleType == ImageView.ScaleType.CENTER_INSIDE) {
                /*
                 This means the image will be scaled to fit the bounds while maintaining aspect ratio.
                 The image is centered by default and will not get bigger than the original size.
                 */
                imageWireframe.addStyle(WidthStyle(100, WidthStyle.WidthUnit.PERCENT))
                imageWireframe.addStyle(Height(100, Height.HeightUnit.PERCENT))
                imageWireframe.addStyle(ObjectFit(ObjectFit.ObjectFitValue.SCALE_DOWN))
            } else if(view.scaleType == ImageView.ScaleType.FIT_XY) {
                /*
                 This means the image will fill the bounds of the container exactly without maintaining the aspect ratio.
                 */
                imageWireframe.addStyle(WidthStyle(100, WidthStyle.WidthUnit.PERCENT))
                imageWireframe.addStyle(Height(100, Height.HeightUnit.PERCENT))
                imageWireframe.addStyle(ObjectFit(ObjectFit.ObjectFitValue.FILL))
            } else {
                // The remaining types (CENTER and any others) draw the image at its intrinsic size
                // without scaling, so fixed lengths are used and no object-fit is set.
                imageWireframe.addStyle(WidthStyle(originalWidth, WidthStyle.WidthUnit.LENGTH))
                imageWireframe.addStyle(Height(originalHeight, Height.HeightUnit.LENGTH))
                imageWireframe.addStyle(null as ObjectFit?)
            }
            // Without cropToPadding the image may draw into the padding area, so negative image
            // padding cancels the container padding; with it the image stays clipped to the
            // content box.
            if(!view.cropToPadding &&
                (view.paddingStart != 0 ||
                        view.paddingTop != 0 ||
                        view.paddingEnd != 0 ||
                        view.paddingBottom != 0)) {
                imageWireframe.setImagePadding(
                    -view.paddingStart,
                    -view.paddingTop,
                    -view.paddingEnd,
                    -view.paddingBottom)
            }

            // FIT_START and FIT_END replace the centered alignment set earlier, so they have to
            // run after it.
            when(view.scaleType) {
                ImageView.ScaleType.FIT_START -> {
                    container.setHorizontalAlignment(Gravity.START)
                    container.setVerticalAlignment(Gravity.TOP)
                }
                ImageView.ScaleType.FIT_END -> {
                    container.setHorizontalAlignment(Gravity.END)
                    container.setVerticalAlignment(Gravity.BOTTOM)
                }
                else -> {
                }
            }
            container.addChild(imageWireframe)
        }
        return container
    }
}
