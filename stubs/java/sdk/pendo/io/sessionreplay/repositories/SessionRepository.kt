// Stand-in for the Pendo session-replay repository contract.
package sdk.pendo.io.sessionreplay.repositories

import sdk.pendo.io.models.SessionData
import sdk.pendo.io.replay.ReplayEvent
import sdk.pendo.io.replay.SessionConfigurations

interface SessionRepository {
    suspend fun getConfigurations(data: SessionData?): SessionConfigurations?
    suspend fun sendDataToDebugger(reprEvents: List<ReplayEvent>)
    fun sendRecordingData(recordingEnvelope: String)
}
