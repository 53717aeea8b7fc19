/*
 * Handles session replay network traffic: it fetches session configurations, posts recording
 * envelopes and forwards replay events to the debugger. The API client comes from Koin, built with
 * the base URL and API key on first use. Configuration fetches suspend the caller and return null
 * on failure. Recording and debugger sends are fire-and-forget launches on one shared supervisor
 * scope whose handler logs uncaught errors, and debugger sends never overlap each other.
 */
package sdk.pendo.io.sessionreplay.repositories

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import sdk.pendo.io.codec.ReplayApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import sdk.pendo.io.dispatchers.DefaultDispatcherProvider
import sdk.pendo.io.dispatchers.DispatcherProvider
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.metadata.toSessionMetadata
import sdk.pendo.io.models.SessionData
import org.koin.core.parameter.parametersOf
import sdk.pendo.io.replay.FrameworkHolder
import sdk.pendo.io.replay.ReplayEvent
import sdk.pendo.io.replay.SessionConfigurations
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import sdk.pendo.io.di.SdkKoinComponent
import sdk.pendo.io.debugger.DebugEventSender
import org.koin.core.annotation.KoinInternalApi
import org.koin.mp.KoinPlatformTools
import sdk.pendo.io.events.EventType

internal class SRRepository(
    baseUrl: String,
    apiKey: String,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
) : SessionRepository, SdkKoinComponent {

    /**
     * Uses this component's own scope if it has one, otherwise the Koin root scope, so
     * construction does no lookup until the first request.
     */
    private val apiService: ReplayApi by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        val koinScope = if (component is KoinScopeComponent) component.scope else @OptIn(KoinInternalApi::class) component.getKoin().scopeRegistry.rootScope
        koinScope.get(ReplayApi::class, null) {
            parametersOf(baseUrl, apiKey)
        }
    }
    private val exceptionContext = lazy{ LoggingExceptionHandler() }
    private val exceptionHandler get() = exceptionContext.value
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and every later send;
     * reading exceptionHandler here creates the lazy handler at construction.
     */
    private val scope = CoroutineScope(SupervisorJob() + exceptionHandler + dispatcherProvider.getDispatcher())
    // Debugger sends run one at a time
    private val dispatcher: CoroutineDispatcher =dispatcherProvider.getDispatcher().limitedParallelism(TASK_QUEUE_PROCESSORS_COUNT)

    /**
     * If data is null, the safe call yields null and toString gives the text "null", which is
     * still sent as the JSON body.
     */
    override suspend fun getConfigurations(data: SessionData?): SessionConfigurations? =
        withContext(dispatcherProvider.getDispatcher()) {
            try {
                apiService.getConfigurations(
                    data?.toSessionMetadata().toString().toRequestBody("application/json".toMediaType()),
                    FrameworkHolder.getRequestToken(),
                    System.currentTimeMillis().toString(),
                )
            } catch (e: Exception) {
                // Any exception from the request ends up here, so callers see null rather than a
                // thrown error.
                PendoLogger.d("SRRepository", "configureWithUserMetaData: failed ${e.message}")
                null
            }
        }

    override suspend fun sendDataToDebugger(reprEvents: List<ReplayEvent>) {
        // launch returns at once, so this suspend function does not wait for the debugger send to
        // finish.
        scope.launch(dispatcher) {
            try {
                // The check runs inside the launched task, so it reflects the debugger state when
                // the task runs, not when it was queued.
                if (FrameworkHolder.isDebuggerEnabled()) {
                    val eventsArray = JSONArray()
                    reprEvents.forEach { event ->
                        eventsArray.put(event.toJson())
                    }
                    DebugEventSender.send(
                        EventType.EVENT_DEBUG_MODE_RECORDING_EVENT.eventName(),
                        eventsArray,
                    )
                }
            } catch (e: Exception) {
                PendoLogger.d("SRRepository", "sendDataToDebugger: failed to send data to debugger ${e.message}")
            }
        }
    }

    override fun sendRecordingData(recordingEnvelope: String) {
        scope.launch {
            try {
                apiService.postRecording(
                    recordingEnvelope.toRequestBody(),
                    FrameworkHolder.getRequestToken(),
                    System.currentTimeMillis().toString(),
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope stops the coroutine normally instead of
                // being logged as a failed upload.
                throw e
            } catch (e: Exception) {
                PendoLogger.d("SRRepository", "sendRecordingDataToBE: failed to send data to BE ${e.message}")
            }
        }
    }

    /**
     * Receives only exceptions that escape a launched block's own catch clauses. None of these
     * launches set a CoroutineName, so logs show "Unknown".
     */
    private class LoggingExceptionHandler(
        ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            val coroutineName = context[CoroutineName]?.name ?: "Unknown"
            PendoLogger.e(
                "SRRepository", "Uncaught exception in $coroutineName", exception,
            )
        }
    }

    companion object {
        /**
         * With one lane, the limited dispatcher runs debugger sends strictly one after another.
         */
        private const val TASK_QUEUE_PROCESSORS_COUNT = 1
    }

}
