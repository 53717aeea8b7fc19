// Stand-in for the Pendo session-replay server API: session configurations and recordings.
package sdk.pendo.io.codec

import okhttp3.RequestBody
import sdk.pendo.io.replay.SessionConfigurations

interface ReplayApi {
    suspend fun getConfigurations(body: RequestBody, token: String, time: String): SessionConfigurations?

    suspend fun postRecording(body: RequestBody, token: String, time: String)
}
