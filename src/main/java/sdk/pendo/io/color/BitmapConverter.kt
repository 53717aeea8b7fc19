/*
 * Turns an ImageView's drawable, or any drawable, into a bitmap the size of the drawable's current
 * bounds.
 */
package sdk.pendo.io.color

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.graphics.drawable.toBitmap

object BitmapConverter {
    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        val b = drawable.bounds
        // A missing drawable, or one with zero width or height in its bounds, gives null instead
        // of a bitmap.
        return if (b.width() == 0 || b.height() == 0) null else drawable.toBitmap(b.width(), b.height())
    }

    fun imageViewToBitmap(imageView: ImageView): Bitmap? = drawableToBitmap(imageView.drawable)
}
