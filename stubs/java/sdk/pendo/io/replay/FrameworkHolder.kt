// Stand-in for the Pendo SDK's session-replay settings: no request token and no debugger here.
package sdk.pendo.io.replay

object FrameworkHolder {
    @JvmStatic fun getRequestToken(): String = ""
    @JvmStatic fun isDebuggerEnabled(): Boolean = false
}
