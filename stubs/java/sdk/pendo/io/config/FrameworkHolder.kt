// Stand-in for the Pendo SDK's framework support check: the native Android framework is supported.
package sdk.pendo.io.config

object FrameworkHolder {
    @JvmStatic fun isSupported(): Boolean = sdk.pendo.io.framework.FrameworkHolder.getFramework() == sdk.pendo.io.Pendo.PendoOptions.Framework.NATIVE
}
