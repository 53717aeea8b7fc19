// Stand-in for the Pendo SDK's captured screens: one window's area on the display.
package sdk.pendo.io.screens

import android.graphics.Rect
import android.view.View

object ScreenSpec {
    class Screen(val root: View) {
        fun bounds(): Rect {
            val location = IntArray(2)
            root.getLocationOnScreen(location)
            return Rect(location[0], location[1], location[0] + root.width, location[1] + root.height)
        }
    }
}
