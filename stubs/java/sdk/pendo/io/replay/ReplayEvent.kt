// Stand-in for a Pendo session-replay event: a type and its data as JSON.
package sdk.pendo.io.replay

import org.json.JSONObject

class ReplayEvent(private val type: String, private val data: JSONObject) {
    fun toJson(): JSONObject = JSONObject().put("type", type).put("data", data)
}
