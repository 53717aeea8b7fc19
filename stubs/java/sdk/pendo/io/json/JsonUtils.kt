// Stand-in for the Pendo SDK's JSON helpers: put without the checked JSONException.
package sdk.pendo.io.json

import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    @JvmStatic fun put(json: JSONObject, key: String, value: Any?) {
        try {
            json.put(key, value)
        } catch (e: JSONException) {
            sdk.pendo.io.logging.PendoLogger.e("JsonUtils", "put $key failed", e)
        }
    }
}
