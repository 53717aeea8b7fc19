// Stand-in for the Pendo SDK's React Native color lookup; this is not a React Native app.
package sdk.pendo.io.reactnative

import android.view.ViewGroup

object ReactNativeColorResolver {
    @JvmStatic fun resolveColor(view: ViewGroup): Int? = null
}
