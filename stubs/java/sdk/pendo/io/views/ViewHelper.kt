// Stand-in for the Pendo SDK's view helpers used while scanning a screen.
package sdk.pendo.io.views

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.delay

object ViewHelper {
    /** Children in drawing order, last drawn (topmost) first. */
    @JvmStatic fun childIndexRange(group: ViewGroup): IntProgression = (group.childCount - 1) downTo 0

    /** Waits, up to half a second, until the view has been laid out. */
    suspend fun waitUntilReady(view: View) {
        var waited = 0
        while (view.isLayoutRequested && waited < 500) {
            delay(16)
            waited += 16
        }
    }
}
