// Stand-in for the Pendo SDK's renderer of further windows (dialogs, popups) onto a captured screen.
package sdk.pendo.io.capture

import android.graphics.Bitmap
import android.graphics.Canvas
import sdk.pendo.io.screens.ScreenSpec

object BitmapRenderer {
    fun render(screen: ScreenSpec.Screen, bitmap: Bitmap) {
        val bounds = screen.bounds()
        val canvas = Canvas(bitmap)
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        screen.root.draw(canvas)
    }
}
