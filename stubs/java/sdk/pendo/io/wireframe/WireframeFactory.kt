// Stand-in for the Pendo SDK's wireframe factory: containers with the view's plain background color,
// images carrying their bitmap as PNG data, and text placeholders that respect the privacy mode.
package sdk.pendo.io.wireframe

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.Base64
import android.view.View
import android.widget.TextView
import java.io.ByteArrayOutputStream
import sdk.pendo.io.config.PrivacyMode
import sdk.pendo.io.style.FlexContainer
import sdk.pendo.io.style.Wireframe
import sdk.pendo.io.style.WireframeText

object WireframeFactory {
    fun createContainer(id: Int, pageNumber: Int, bounds: Rect, view: View): FlexContainer =
        FlexContainer(id, pageNumber, view.javaClass.simpleName).apply {
            setBounds(bounds)
            (view.background as? ColorDrawable)?.let { setBackgroundColor(it.color) }
        }

    fun createImage(id: Int, pageNumber: Int, bounds: Rect?, bitmap: Bitmap, name: String): Wireframe =
        Wireframe(id, pageNumber, name, "img").apply {
            bounds?.let { setBounds(it) }
            val png = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png)
            setAttribute("src", "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
        }

    /** The view's text, or the given one, as a text element; a gray block when texts are masked. */
    fun createPlaceholder(id: Int, pageNumber: Int, privacyMode: PrivacyMode, text: String?, view: View): Wireframe {
        val shown = text ?: (view as? TextView)?.text?.toString()
        if (privacyMode == PrivacyMode.MASK_TEXT || shown == null) {
            return Wireframe(id, pageNumber, "TextPlaceholder", "div").apply { setBackgroundColor(Color.GRAY) }
        }
        return WireframeText(id, pageNumber, view.javaClass.simpleName).apply { setText(shown) }
    }
}
