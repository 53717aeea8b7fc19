// Stand-in for the Pendo SDK's JSON collectors: each fills in its part of a JSON object.
package sdk.pendo.io.collector

import org.json.JSONObject

abstract class BaseJsonCollector {
    abstract fun populate(json: JSONObject)

    fun collect(): JSONObject = JSONObject().also { populate(it) }
}
