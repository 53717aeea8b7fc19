// Stand-in for the Pendo SDK's view bounds: where a view lies on the screen.
package sdk.pendo.io.color

import android.graphics.Rect
import android.view.View

object ViewBounds {
    @JvmStatic fun getBounds(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
