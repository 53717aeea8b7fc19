/*
 * Returns device-info JSON, built by DeviceInfoFactory on first use, then cached.
 */
package sdk.pendo.io.codec

fun getDeviceInfo(): String = deviceInfoJson

private val deviceInfoJson: String by lazy(DeviceInfoFactory)
