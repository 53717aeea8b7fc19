// Stand-in for the Pendo SDK's logger: writes to the platform log.
package sdk.pendo.io.logging

import android.util.Log

object PendoLogger {
    private const val TAG = "Pendo"

    @JvmStatic fun d(tag: String, msg: String?) { Log.d(tag, msg ?: "") }

    @JvmStatic fun e(msg: String?) { Log.e(TAG, msg ?: "") }

    @JvmStatic fun e(tag: String, msg: String?, e: Throwable?) { Log.e(tag, msg ?: "", e) }

    @JvmStatic fun e(e: Throwable?, msg: String?, where: String) { Log.e(TAG, "$where: ${msg ?: ""}", e) }
}
