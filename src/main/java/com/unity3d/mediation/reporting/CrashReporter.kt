/*
 * Turns a Throwable into an execution-crash diagnostics event and sends it to the diagnostics
 * collection endpoint. reportThrowable drops NonReportableException, turns the message and stack
 * trace into strings, with "N/A" for empty ones, and passes them to sendCrashReport. That method
 * builds the protobuf event with device, game and config data plus the two throwable entries, and
 * hands its bytes to TrackingService with a CrashReportCallback. Exceptions at either stage are
 * logged and not rethrown.
 */
package com.unity3d.mediation.reporting

import com.unity3d.mediation.ComponentType
import com.unity3d.mediation.SdkSettings
import com.unity3d.mediation.deviceinfo.DeviceInfoService
import com.unity3d.mediation.exceptions.NonReportableException
import com.unity3d.mediation.gameinfo.GameInfo
import com.unity3d.mediation.instantiationservice.InstantiationContext
import com.unity3d.mediation.logger.MediationLogger
import com.unity3d.mediation.tracking.TrackingService
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents
import com.unity3d.mediation.tracking.v2.proto.EventType
import com.unity3d.mediation.tracking.v2.proto.Platform
import kotlinx.coroutines.n0
import java.util.UUID

class CrashReporter(
    private val hostUrlManager: SdkSettings,
    private val gameInfoService: GameInfo,
    private val httpClient: TrackingService,
    private val sessionManager: InstantiationContext,
    private val deviceInfoService: DeviceInfoService,
) : CrashReportSink {

    private val platform = Platform.PLATFORM_ANDROID
    private val eventType = EventType.EVENT_TYPE_EXECUTION_CRASH

    /**
     * Unlike AnrReporter there is no enabled flag here, so every call builds and sends an event.
     */
    fun sendCrashReport(throwableMessage: String, throwableStackTrace: String) {
        val builder = DiagnosticEvents.DiagnosticsEvent.newBuilder()
        builder.setPlatform(platform)
        builder.setSdkVersion(deviceInfoService.sdkVersion)
        builder.setDeviceInfo(deviceInfoService.getDeviceInfo().toProto())
        builder.setUnityVersion(deviceInfoService.unityVersion)
        builder.setGameId(gameInfoService.gameId)
        builder.setBundleId(gameInfoService.bundleId)
        builder.setType(eventType)
        builder.setTimestamp(n0.d())
        builder.setSessionToken("00000000-0000-0000-0000-000000000000")
        builder.setUuid(UUID.randomUUID().toString())
        builder.setConfigLevel(sessionManager.config.level)
        // Both values are stored as given under fixed keys; from reportThrowable they are never
        // empty, since empties arrive as "N/A".
        builder.putDiagnostics("THROWABLE_MSG", throwableMessage)
        builder.putDiagnostics("THROWABLE_STACK_TRACE", throwableStackTrace)

        val loggerContextJson = gameInfoService.loggerContextJson
        if (loggerContextJson != null) {
            builder.setLoggerContextString(loggerContextJson)
        }

        // Only the build and send are guarded here, so exceptions from the builder steps above
        // reach the caller, where reportThrowable's catch logs them.
        try {
            httpClient.sendEvent(builder.build().toByteArray(), (hostUrlManager.collectionEndpoint[ComponentType.DIAGNOSTICS] ?: "") + "/api/v2/diagnostic", CrashReportCallback())
        } catch (exception: Exception) {
            MediationLogger.logError("Exception while sending Unity Mediation crash report: ", exception)
        }
    }

    fun reportThrowable(throwable: Throwable) {
        // NonReportableException and its subclasses are dropped without sending or logging.
        if (throwable is NonReportableException) {
            return
        }

        try {
            val throwableMessage = throwable.message ?: ""
            var throwableStackTrace = ""
            // Each frame gets its own line ending in a newline, so frames a and b give "a\nb\n";
            // only this throwable's own frames are included, not those of its cause.
            throwable.stackTrace.forEach { stack ->
                throwableStackTrace += "$stack\n"
            }
            // An empty message or a throwable with no frames is sent as "N/A".
            sendCrashReport(
                throwableMessage.ifEmpty { "N/A" },
                throwableStackTrace.ifEmpty { "N/A" }
            )
        } catch (exception: Exception) {
            MediationLogger.logError("Exception while sending Unity Mediation crash report: ", exception)
        }
    }
}
