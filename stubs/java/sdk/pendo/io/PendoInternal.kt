// Stand-in for the Pendo SDK's internal state: the application context it runs in.
package sdk.pendo.io

import android.content.Context

object PendoInternal {
    private var context: Context? = null

    @JvmStatic fun init(context: Context) { this.context = context.applicationContext }

    @JvmStatic fun getContext(): Context = context ?: throw IllegalStateException("Pendo is not initialized")
}
