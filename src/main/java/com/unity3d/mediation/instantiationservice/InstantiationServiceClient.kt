/*
 * Builds protobuf requests for the instantiation service's initialize and waterfall endpoints,
 * posts their bytes through the tracking service's execute call, and parses the body of a
 * successful reply into the matching protobuf response. Both requests carry the game id, the
 * session id, the SDK version constant and consent values mapped to permission statuses. The
 * configuration request also adds the cleartext policy, advertising id, device details, bundle id,
 * adapter configurations and installation id. Before a configuration request is sent, a shared
 * attempt tracker keyed by ad unit id plus endpoint is read under a lock to work out a delay that
 * grows with the number of recorded attempts. A 404 reply records another attempt and a successful
 * reply clears the record, while network and parse failures are reported to the tracking listener
 * and rethrown as an IOException that names the url.
 */
package com.unity3d.mediation.instantiationservice

import android.os.Build
import android.security.NetworkSecurityPolicy
import androidx.navigation.x1
import com.google.protobuf.InvalidProtocolBufferException
import com.unity3d.mediation.ComponentType
import com.unity3d.mediation.EndpointConfig
import com.unity3d.mediation.LoadAttemptTracker
import com.unity3d.mediation.SdkSettings
import com.unity3d.mediation.deviceinfo.ConnectivityType
import com.unity3d.mediation.deviceinfo.DeviceInfoService
import com.unity3d.mediation.deviceinfo.DeviceScreenOrientation
import com.unity3d.mediation.deviceinfo.DeviceType
import com.unity3d.mediation.exceptions.InitializationException
import com.unity3d.mediation.gameinfo.GameInfo
import com.unity3d.mediation.gameinfo.GameInfoImpl
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk
import com.unity3d.mediation.logger.MediationLogger
import com.unity3d.mediation.mediationadapter.privacy.PrivacyState
import com.unity3d.mediation.mediationadapter.privacy.PrivacyType
import com.unity3d.mediation.tracking.TrackingListener
import com.unity3d.mediation.tracking.TrackingService
import com.unity3d.mediation.tracking.v2.proto.EventType
import com.unity3d.mediation.utilities.AdvertisingInfoSource
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

/**
 * Both methods cast gameInfo to GameInfoImpl and endpoints to EndpointConfig, so any other
 * implementation of those types fails with a ClassCastException before a request is built.
 */
internal class InstantiationServiceClient(
    private val gameInfo: GameInfo,
    private val endpoints: SdkSettings,
    private val requestSender: TrackingService,
    private val session: InstantiationContext,
    private val eventSink: TrackingListener,
    private val advertisingIdProvider: AdvertisingInfoSource,
    private val deviceInfoProvider: DeviceInfoService,
    private val retryStateCache: LoadAttemptTracker
) : InstantiationService {
    companion object {
        /**
         * Sent as the sdkVersion field of both the initialization and the configuration request.
         */
        const val SDK_VERSION = "1.1.0"
    }

    /**
     * A consent type missing from the map arrives here as null and, like any state other than
     * DENIED or GIVEN, is sent as UNKNOWN.
     */
    private fun PrivacyState?.toPermissionStatus(): Enums.PermissionStatus {
        return when (this) {
            PrivacyState.DENIED -> Enums.PermissionStatus.PERMISSION_STATUS_REFUSED
            PrivacyState.GIVEN -> Enums.PermissionStatus.PERMISSION_STATUS_GIVEN
            else -> Enums.PermissionStatus.PERMISSION_STATUS_UNKNOWN
        }
    }

    /**
     * Performs network operation to get configuration response.
     *
     * @param adUnitId Ad unit that is going to be loaded.
     * @return [Sdk.ConfigurationResponse] as the result of the service call.
     * @throws [IOException] if a network error or an error within service occurred.
     */
    @Throws(IOException::class)
    override fun fetchConfiguration(adUnitId: String,
                                    bundleId: String?,
                                    adapterConfigs: ArrayList<InstantiationParams>?,
                                    lawAndConsent: Map<PrivacyType, PrivacyState>,
                                    limitAdTracking: Boolean): Sdk.ConfigurationResponse {
        var response: Response? = null
        val appId = (gameInfo as GameInfoImpl).gameId
        var uuid = gameInfo.externalData.installationId
        // With no INSTANTIATION entry the endpoint is empty, so the url becomes the bare path
        // "/v1/waterfall". The same endpoint string is also part of the retry key.
        val endpoint = (endpoints as EndpointConfig).endpoints[ComponentType.INSTANTIATION] ?: ""
        val url: String = "$endpoint/v1/waterfall"
        // Every catch block appends the caught exception to this prefix before rethrowing it as a
        // new IOException.
        var errorMessage = "Request to $url failed due to "

        // PlatformInformation
        var platformInfoBuilder = Sdk.ConfigurationRequest.PlatformInformation.newBuilder()
        var androidPlatformInformationBuilder = Sdk.ConfigurationRequest.PlatformInformation.AndroidInformation.newBuilder()
        val allowsClearText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above a null policy instance is treated as cleartext not permitted.
            NetworkSecurityPolicy.getInstance()?.isCleartextTrafficPermitted ?: false
        } else {
            // NetworkSecurityPolicy is not available before API 23
            true
        }
        androidPlatformInformationBuilder.usesClearTextTraffic = allowsClearText
        platformInfoBuilder.androidInformation = androidPlatformInformationBuilder.build()
        val platformInfo =  platformInfoBuilder.build()

        // ConfigurationRequest
        var configurationRequestBuilder = Sdk.ConfigurationRequest.newBuilder()
            .setAppId(appId)
            .setAppVersion(gameInfo.versionName)
            .setPlatform(Enums.Platform.ANDROID)
            .setSessionId(session.config.sessionId)
            .setSdkVersion(SDK_VERSION)

        // PrivacyInformation
        var privacyInfoBuilder = Sdk.ConfigurationRequest.PrivacyInformation.newBuilder()
        var lawConsent = Sdk.ConfigurationRequest.PrivacyInformation.LawConsent.newBuilder()
             lawConsent
                .setCcpa(lawAndConsent.get(PrivacyType.CCPA).toPermissionStatus())
                .setGdpr(lawAndConsent.get(PrivacyType.GDPR).toPermissionStatus())
                .setPiplPersonalization(lawAndConsent.get(PrivacyType.PIPL_AD_PERSONALIZATION).toPermissionStatus())
                .setPiplSharingOutsideChina(lawAndConsent.get(PrivacyType.PIPL_DATA_TRANSPORT).toPermissionStatus())
            val lawConsentResult =  lawConsent.build()
        privacyInfoBuilder.setLawConsent(lawConsentResult)
        // The advertising id is added only when the provider returns one and the caller has not
        // asked to limit ad tracking; otherwise the ifa field stays unset.
        val idfa = advertisingIdProvider.getInfo()
        if (idfa != null && !limitAdTracking) {
            privacyInfoBuilder.ifa = idfa
        }

        // Finish ConfigurationRequest
        configurationRequestBuilder.privacyInformation = privacyInfoBuilder.build()
        configurationRequestBuilder.adUnitId = adUnitId

        // DeviceInfo
        val extendedDeviceInfo = deviceInfoProvider.getExtendedDeviceInfo()

        // Any connectivity other than WIFI or CELLULAR, such as none or ethernet, is sent as
        // NETWORK_TYPE_UNKNOWN.
        val connectionType = when (extendedDeviceInfo.deviceConnectivityType) {
            ConnectivityType.WIFI -> Enums.NetworkType.NETWORK_TYPE_WIFI
            ConnectivityType.CELLULAR -> Enums.NetworkType.NETWORK_TYPE_CELLULAR
            else -> Enums.NetworkType.NETWORK_TYPE_UNKNOWN
        }

        val deviceType = when (extendedDeviceInfo.deviceType) {
            DeviceType.PHONE -> Enums.DeviceType.DEVICE_TYPE_PHONE
            DeviceType.TABLET -> Enums.DeviceType.DEVICE_TYPE_TABLET
            DeviceType.TV -> Enums.DeviceType.DEVICE_TYPE_TV
            else -> Enums.DeviceType.DEVICE_TYPE_UNKNOWN
        }

        val deviceOrientation = when (extendedDeviceInfo.deviceScreenOrientation) {
            DeviceScreenOrientation.LANDSCAPE -> Enums.DeviceOrientation.LANDSCAPE
            DeviceScreenOrientation.PORTRAIT -> Enums.DeviceOrientation.PORTRAIT
            else -> Enums.DeviceOrientation.UNKNOWN_ORIENTATION
        }

        // The API level is sent as a string and the pixel sizes are widened to Long to match the
        // proto field types.
        val deviceInfo = Sdk.ConfigurationRequest.DeviceInformation.newBuilder()
            .setMake(extendedDeviceInfo.make)
            .setModel(extendedDeviceInfo.model)
            .setApiLevel(extendedDeviceInfo.apiLevel.toString())
            .setOsVersion(extendedDeviceInfo.osVersion)
            .setNetworkType(connectionType)
            .setDisplayHeightPx(extendedDeviceInfo.displayHeightPx.toLong())
            .setDisplayWidthPx(extendedDeviceInfo.displayWidthPx.toLong())
            .setUserAgent(extendedDeviceInfo.userAgent)
            .setLanguage(extendedDeviceInfo.language)
            .setDeviceType(deviceType)
            .setDeviceOrientation(deviceOrientation)
            .build()

        // Finally, instantiation request
        configurationRequestBuilder
            .setDeviceInformation(deviceInfo)
            .setPlatformInformation(platformInfo)

        // A null or empty bundle id leaves the field unset rather than sending an empty string.
        if (!bundleId.isNullOrEmpty()) {
            configurationRequestBuilder.setBundleId(bundleId)
        }

        // Adapter configurations
        if (adapterConfigs != null) {
            // Each entry in adapterConfigs becomes one AdapterConfiguration, with its parameters
            // map copied into extra. A null list adds nothing, and an empty list adds no entries.
            val adapterConfigurations = ArrayList<Sdk.ConfigurationRequest.AdapterConfiguration>()
            for (config in adapterConfigs) {
                val adapterConfiguration = Sdk.ConfigurationRequest.AdapterConfiguration.newBuilder()
                    .setAdnetworkName(config.adNetworkName)
                    .setAdNetworkSdkVersion(config.adUnitId)
                    .setAdNetworkAdapterVersion(config.placementId)
                    .setToken(config.adapterName)
                    .putAllExtra(config.parameters)
                    .build()
                adapterConfigurations.add(adapterConfiguration)
            }
            configurationRequestBuilder
                .addAllAdapterConfigs(adapterConfigurations)
        }

        // Add installationId
        if (uuid != null) {
            configurationRequestBuilder.installationId = uuid
        }

        // ConfigurationRequest
        val configurationRequest = configurationRequestBuilder.build()

        // Follow 404 advice and retry

        var retryTime: Long = 0

        // Reads the tracker under its own lock so that concurrent loads see a consistent attempt
        // record. The remove and recordAttempt calls further down are made outside this block.
        synchronized(retryStateCache) {

            // Check whether there is a retry timer; it is null if none was recorded
            val retryInfo = retryStateCache.attempts[adUnitId + endpoint]
            // The key joins the ad unit id and the endpoint, so the same ad unit sent to two
            // endpoints is backed off separately. With no record, retryTime stays 0 and the
            // request goes out at once.
            if (retryInfo != null) {

                // Standard exponential backoff fetching
                var retryNumber = retryInfo.first
                // The wait doubles with each recorded attempt. For example, attempt count 3 gives
                // 2^3 = 8 s, which stays under the cap and becomes 8000 ms. Attempt count 5 gives
                // 32 s, which is capped to 30 s, or 30000 ms.
                val waitTimeSeconds = 2.0.pow(retryNumber.toDouble()).toLong()

                // Max capping for maximum wait time
                val maxWaitTimeSeconds: Long = 30
                val waitTime = min(waitTimeSeconds, maxWaitTimeSeconds)
                val maxWaitTimeMillis =  TimeUnit.SECONDS.toMillis(waitTime);
                // The current time, the time of the last recorded attempt and the capped wait in
                // milliseconds are passed to a helper. Its result becomes retryTime, the number of
                // milliseconds slept before sending.
                val lastRetryTime = retryInfo.second

                // Compute when retry is allowed and this waits and forces retries wait
                retryTime = x1.e(System.currentTimeMillis(), lastRetryTime.toLong(),maxWaitTimeMillis,  0)
            }
        }

        return try {

            // The 0 means that there's no wait time
            if (retryTime >  0) {
                // Logged only when there is a real delay; a zero delay goes straight to the
                // request.
                MediationLogger.info("Load for $adUnitId has been queued with a $retryTime ms delay.")
            }

            // Blocks the calling thread for the whole delay. An interrupt here surfaces as
            // InterruptedException and is handled below.
            Thread.sleep(retryTime)

            var instantiationData = configurationRequest.toByteArray()
            // A null response is turned into an IOException. That lands in the IOException handler
            // with response still null, so the tracked status code is 0.
            response = requestSender.execute(instantiationData, url)
                ?: throw IOException("Configuration http response was null.")

            val responseBody = response.body
            var configurationResponse: Sdk.ConfigurationResponse
            // Success requires a 2xx code and a non-null body. The retry record is cleared before
            // parsing, so a reply that fails to parse still resets the backoff.
            if (response.isSuccessful && responseBody != null) {
                // Success - cleanup retry state
                retryStateCache.remove(adUnitId + endpoint)

                // IO and proto parse exceptions are caught at top level
                configurationResponse = Sdk.ConfigurationResponse.parseFrom(responseBody!!.bytes())
            } else {
                // Error
                throw IOException("Instantiation Service configuration request failed with http status code ${response.code} " +
                        "and server response: ${responseBody?.string()}")
            }

            // Return
            configurationResponse
        } catch (exception: InvalidProtocolBufferException) {
            // This handler must come before the IOException one because
            // InvalidProtocolBufferException is a subclass of IOException. Parse failures are
            // reported as a parse event, not as an HTTP error.
            errorMessage += exception
            eventSink.sendEvent(EventType.EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE, adUnitId, null, null, null)
            throw IOException(errorMessage)
        } catch (exception: IOException) {
            errorMessage += exception
            // The IOException thrown above for a non-2xx reply is also caught here, so HTTP
            // failures and transport failures share this path.
            val statusCode = response?.code ?: 0
            eventSink.trackInstantiationHttpError(adUnitId, url, statusCode)

            // Only a 404 reply adds an attempt and lengthens the next delay. Other status codes,
            // and failures with no response at all, leave the record unchanged.
            if (response?.code == 404) {
                retryStateCache.recordAttempt(adUnitId + endpoint)
            }

            throw IOException(errorMessage)
        } catch (exception: InterruptedException) {
            MediationLogger.logError("Instantiation Service thread was interrupted ", exception)
            // Restores the interrupt flag cleared by the caught exception, so callers up the stack
            // can still see the interruption.
            Thread.currentThread().interrupt()
            throw IOException(errorMessage)
        } finally {
            // Runs on success and on every failure, after the body has already been read inside
            // the try block.
            response?.close()
        }
    }

    /**
     * Sends a single initialization request with no backoff and no device, advertising or adapter
     * details.
     */
    @Throws(IOException::class)
    override fun initialize(lawAndConsent: Map<PrivacyType, PrivacyState>): Sdk.InitializationResponse {
        var response: Response? = null
        val gameId = (gameInfo as GameInfoImpl).gameId
        val uuid = gameInfo.externalData.installationId

        // Throws InitializationException before the try block, so an empty game id produces no
        // network call and no tracking event.
        if (gameId.isEmpty()) {
            throw InitializationException("Game id is empty. Please make sure a valid id is passed.")
        }

        val endpoint = (endpoints as EndpointConfig).endpoints[ComponentType.INSTANTIATION] ?: ""
        val url: String = "$endpoint/v1/initialize"
        var errorMessage: String = "Request to $url failed due to "

        val initRequest = Sdk.InitializationRequest.newBuilder()

        initRequest
            .setAppId(gameId)
            .setPlatform(Enums.Platform.ANDROID)
            .setSessionId(session.config.sessionId)
            .setSdkVersion(SDK_VERSION)

        val initLawConsent = Sdk.InitializationRequest.PrivacyInformation.LawConsent.newBuilder()
            .setCcpa(lawAndConsent.get(PrivacyType.CCPA).toPermissionStatus())
            .setGdpr(lawAndConsent.get(PrivacyType.GDPR).toPermissionStatus())
            .setPiplPersonalization(lawAndConsent.get(PrivacyType.PIPL_AD_PERSONALIZATION).toPermissionStatus())
            .setPiplSharingOutsideChina(lawAndConsent.get(PrivacyType.PIPL_DATA_TRANSPORT).toPermissionStatus())
            .build()

        // Privacy information here holds only the law consent values. Unlike the configuration
        // request, no advertising id is added.
        initRequest.setPrivacyInformation(Sdk.InitializationRequest.PrivacyInformation.newBuilder().setLawConsent(initLawConsent).build())

        // Add installationId
        if (uuid != null) {
            initRequest.installationId = uuid
        }

        val initializationRequest = initRequest.build()

        return try {
            val initData = initializationRequest.toByteArray()
            response =
                requestSender.execute(initData, url) ?:
                    throw IOException("Configuration http response was null.")

            val responseBody = response.body

            var initializationResponse: Sdk.InitializationResponse
            // The same success rule as the configuration request applies: a 2xx code and a
            // non-null body. There is no retry record to clear.
            if (response.isSuccessful && responseBody != null) {
                initializationResponse = Sdk.InitializationResponse.parseFrom(responseBody!!.bytes())
            } else {
                throw IOException(
                    "Instantiation Service initialization request failed with http status code ${response.code} " +
                    "and server response: ${responseBody?.string()}")
            }

            initializationResponse
        } catch (exception: InvalidProtocolBufferException) {
            errorMessage += exception
            // Parse failures here are reported with a constant id in place of an ad unit id, the
            // same one used for HTTP errors below.
            eventSink.sendEvent(
                EventType.EVENT_TYPE_INSTANTIATION_SERVICE_PROTO_FAILED_TO_PARSE,
                "00000000-0000-0000-0000-000000000000", null, null, null
            )
            throw IOException(errorMessage)
        } catch (exception: IOException) {
            errorMessage += exception
            // Both transport failures and non-2xx replies reach this handler. The status code is 0
            // when no response was received.
            eventSink.trackInstantiationHttpError(
                "00000000-0000-0000-0000-000000000000",
                url,
                response?.code ?: 0
            )
            throw IOException(errorMessage)
        } finally {
            // Closes the response whatever the outcome, after its body has been consumed or the
            // error message has been built.
            response?.close()
        }
    }
}
