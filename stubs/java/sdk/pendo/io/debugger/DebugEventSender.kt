// Stand-in for the Pendo debugger link: there is no debugger here, so nothing is sent.
package sdk.pendo.io.debugger

import org.json.JSONArray

object DebugEventSender {
    @JvmStatic fun send(eventName: String, events: JSONArray) {
    }
}
