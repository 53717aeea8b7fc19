// Stand-in for the Pendo SDK's type: this app uses the native Android SDK.
package sdk.pendo.io.config

class SdkType private constructor(private val value: String) {
    fun value(): String = value

    companion object {
        private val ANDROID = SdkType("android")

        fun get(): SdkType = ANDROID
    }
}
