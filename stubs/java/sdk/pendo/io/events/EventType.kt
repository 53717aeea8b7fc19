// Stand-in for the Pendo SDK's event types used by session replay.
package sdk.pendo.io.events

enum class EventType(private val eventName: String) {
    EVENT_DEBUG_MODE_RECORDING_EVENT("debugModeRecordingEvent");

    fun eventName(): String = eventName
}
