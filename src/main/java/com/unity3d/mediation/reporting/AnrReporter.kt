/*
 * Builds ANR diagnostics events and sends them to the diagnostics collection endpoint. Each event
 * is a protobuf carrying device, game and session config data plus optional key-value diagnostics,
 * and its bytes go to TrackingService with an AnrReportCallback that logs the outcome. Reporting
 * is switched on or off once, by the constructor flag. The companion's getThreadTracesJson takes a
 * snapshot of the main thread and every live thread as ThreadTrace records and turns them into one
 * JSON string.
 */
package com.unity3d.mediation.reporting

import android.os.Looper
import com.unity3d.mediation.ComponentType
import com.unity3d.mediation.SdkSettings
import com.unity3d.mediation.deviceinfo.DeviceInfoService
import com.unity3d.mediation.gameinfo.GameInfo
import com.unity3d.mediation.instantiationservice.InstantiationContext
import com.unity3d.mediation.logger.MediationLogger
import com.unity3d.mediation.tracking.TrackingService
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents
import com.unity3d.mediation.tracking.v2.proto.EventType
import com.unity3d.mediation.tracking.v2.proto.Platform
import kotlinx.coroutines.n0
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class AnrReporter(
    private val enabled: Boolean,
    private val hostUrlManager: SdkSettings,
    private val gameInfoService: GameInfo,
    private val httpClient: TrackingService,
    private val sessionManager: InstantiationContext,
    private val deviceInfoService: DeviceInfoService,
) : CrashReportListener {

    /**
     * Every event built here is tagged as Android.
     */
    private val platform = Platform.PLATFORM_ANDROID
    private val eventTypeDetected = EventType.EVENT_TYPE_ANR_DETECTED
    private val eventTypeReportSent = EventType.EVENT_TYPE_ANR_REPORT_SENT

    /**
     * Builds a diagnostics event of the given type and sends it to the diagnostics collection
     * endpoint. Does nothing when reporting is disabled.
     */
    fun sendAnrReport(eventType: EventType, diagnostics: LinkedHashMap<String, String>?) {
        // Returns before any service is read, so a disabled reporter builds nothing and makes no
        // network call.
        if (!enabled) return
        val builder = DiagnosticEvents.DiagnosticsEvent.newBuilder()
        builder.setPlatform(platform)
        builder.setSdkVersion(deviceInfoService.sdkVersion)
        // Device info is read and converted on each call, so each event carries the values current
        // at send time.
        builder.setDeviceInfo(deviceInfoService.getDeviceInfo().toProto())
        builder.setUnityVersion(deviceInfoService.unityVersion)
        builder.setGameId(gameInfoService.gameId)
        builder.setBundleId(gameInfoService.bundleId)
        builder.setType(eventType)
        builder.setTimestamp(n0.d())
        builder.setSessionToken("00000000-0000-0000-0000-000000000000")
        // A new random UUID per event keeps events distinct even when all other fields match.
        builder.setUuid(UUID.randomUUID().toString())
        builder.setConfigLevel(sessionManager.config.level)

        // Covers both a null map and an empty one, and both add no entries; after the check the
        // map is smart-cast to non-null for putAllDiagnostics.
        if (!diagnostics.isNullOrEmpty()) {
            builder.putAllDiagnostics(diagnostics)
        }
        // Copied to a local so the null check and the setter use the same value, which also lets
        // Kotlin smart-cast a property from another class.
        val loggerContextJson = gameInfoService.loggerContextJson
        if (loggerContextJson != null) {
            builder.setLoggerContextString(loggerContextJson)
        }
        // Exceptions thrown while building, serializing or calling sendEvent are logged here and
        // not passed to the caller; results delivered to the callback are logged by
        // AnrReportCallback.
        try {
            val event = builder.build()
            // The URL is the DIAGNOSTICS endpoint plus "/api/v2/diagnostic", so an endpoint E
            // gives "E/api/v2/diagnostic", and a missing entry leaves only the path; a new
            // callback is made for each send.
            httpClient.sendEvent(
                event.toByteArray(),
                (hostUrlManager.collectionEndpoint[ComponentType.DIAGNOSTICS] ?: "") + "/api/v2/diagnostic",
                AnrReportCallback()
            )
        } catch (exception: Exception) {
            MediationLogger.logError("Exception while sending ANR event: ", exception)
        }
    }

    companion object {
        /**
         * Returns {"threadList":[{threadName, priority, state, isAlive, isDemon, interrupted,
         * trace:[frame strings]}, ...]}, with the main thread's entry first.
         */
        fun getThreadTracesJson(): String {
            val threadList = mutableListOf<ThreadTrace>()
            // The main thread is taken from the main Looper, and its full stack trace is kept
            // whatever its name.
            val mainThread = Looper.getMainLooper().thread
            threadList.add(
                ThreadTrace(
                    threadName = mainThread.name,
                    priority = mainThread.priority,
                    state = mainThread.state.name,
                    isAlive = mainThread.isAlive,
                    isDemon = mainThread.isDaemon,
                    interrupted = mainThread.isInterrupted,
                    trace = mainThread.stackTrace.map { it.toString() }
                )
            )
            // Thread.getAllStackTraces gives a snapshot of the threads live at this moment, in no
            // set order.
            Thread.getAllStackTraces().forEach { (thread, stackTraceElements) ->
                threadList.add(
                    ThreadTrace(
                        threadName = thread.name,
                        priority = thread.priority,
                        state = thread.state.name,
                        isAlive = thread.isAlive,
                        isDemon = thread.isDaemon,
                        interrupted = thread.isInterrupted,
                        // Stack traces are only kept for the SDK's own threads.
                        trace = if (thread.name.startsWith("unity-mediation-thread")) {
                            stackTraceElements.map { it.toString() }
                        } else {
                            // Other threads still appear with name, priority, state and flags, but
                            // with an empty trace array.
                            listOf()
                        },
                    )
                )
            }
            val json = JSONObject()
            val threadListJson = JSONArray()
            threadList.forEach { threadTrace ->
                val jsonObject = JSONObject()
                jsonObject.put("threadName", threadTrace.threadName)
                jsonObject.put("priority", threadTrace.priority)
                jsonObject.put("state", threadTrace.state)
                jsonObject.put("isAlive", threadTrace.isAlive)
                jsonObject.put("isDemon", threadTrace.isDemon)
                jsonObject.put("interrupted", threadTrace.interrupted)
                val stackTraceJson = JSONArray()
                // Frames stay in stack order, one JSON string each.
                threadTrace.trace.forEach { stackTraceJson.put(it) }
                jsonObject.put("trace", stackTraceJson)
                threadListJson.put(jsonObject)
            }
            json.put("threadList", threadListJson)
            // Serialized without indentation, as one compact line.
            return json.toString()
        }
    }
}
