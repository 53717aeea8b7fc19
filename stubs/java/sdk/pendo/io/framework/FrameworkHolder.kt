// Stand-in for the Pendo SDK's framework description: a native Android app with no plugin.
package sdk.pendo.io.framework

import sdk.pendo.io.Pendo

object FrameworkHolder {
    @JvmStatic fun getFramework(): Pendo.PendoOptions.Framework = Pendo.PendoOptions.Framework.NATIVE
    @JvmStatic fun framework(): Pendo.PendoOptions.Framework = getFramework()
    @JvmStatic fun frameworkType(): String? = null
    @JvmStatic fun frameworkVersion(): String? = null
    @JvmStatic fun pluginVersion(): String? = null
    @JvmStatic fun sdkVersion(): String = "0"
}
