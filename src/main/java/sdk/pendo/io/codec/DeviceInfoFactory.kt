/*
 * Builds a JSON string describing the device and SDK runtime from android.os.Build and
 * FrameworkHolder, exposed as a no-argument function.
 */
package sdk.pendo.io.codec

import android.os.Build

import com.google.gson.Gson

import sdk.pendo.io.config.SdkType
import sdk.pendo.io.framework.FrameworkHolder

internal object DeviceInfoFactory : () -> String {

	override fun invoke(): String = Gson().toJson(
		buildMap<String, Any?> {
			put("manufacturer", Build.MANUFACTURER)
			put("model", Build.MODEL)
			put("os", "Android")
			put("osVersion", Build.VERSION.SDK_INT.toString())
			put("brand", Build.BRAND)
			put("board", Build.BOARD)
			put("sdkVersion", FrameworkHolder.sdkVersion())
			put("type", SdkType.Companion.get().value())
			put("framework", FrameworkHolder.framework().toString())
			// Framework type, framework version and plugin version are added only when non-null,
			// so absent values leave their keys out instead of writing null.
			if (FrameworkHolder.frameworkType() != null) {
				put("frameworkType", FrameworkHolder.frameworkType().toString())
			}
			if (FrameworkHolder.frameworkVersion() != null) {
				put("frameworkVersion", FrameworkHolder.frameworkVersion())
			}
			if (FrameworkHolder.pluginVersion() != null) {
				put("pluginVersion", FrameworkHolder.pluginVersion())
			}
		}
	)
}
