/*
 * Fetches an ad unit's configuration from the instantiation service and checks it before
 * returning. fetchConfiguration calls requestConfiguration, which sends a REQUESTED event and
 * calls the service; on IOException it sends a FAILED event and rethrows as
 * ConfigurationException. fetchConfiguration then logs the response, checks that an ad unit is
 * present and that its format matches the requested one, sends a SUCCESS event and returns.
 * Failures reach the caller as LoadException: a ConfigurationException becomes NETWORK_ERROR and
 * any other Exception becomes UNKNOWN. Tracking events are skipped when no tracker was given, and
 * a given tracker must be a TrackingManager.
 */
package com.unity3d.mediation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.instantiationservice.InstantiationService;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.TrackingManager;
import com.unity3d.mediation.tracking.v2.proto.AdUnitAction;

import java.io.IOException;
import java.util.ArrayList;

public final class ConfigurationFetcher implements ConfigurationFetchable {

    @NonNull
    public final InstantiationService instantiationService;
    /**
     * When null, no ad unit events are sent; when set, it is cast to TrackingManager.
     */
    @Nullable
    public final EventTracker trackingService;


    public ConfigurationFetcher(
            @NonNull InstantiationService instantiationService,
            @Nullable EventTracker trackingService) {
        this.instantiationService = instantiationService;
        this.trackingService = trackingService;
    }

    @NonNull
    public Sdk.ConfigurationResponse fetchConfiguration(
            @NonNull AdObjectData adObjectData,
            @NonNull String sessionId,
            @NonNull ArrayList adNetworkAndAdapters)
            throws LoadException {
        try {
            Sdk.ConfigurationResponse configurationResponse = requestConfiguration(adObjectData,
                    adNetworkAndAdapters, sessionId);
            // The full text of the response is built before the logging call, whether or not finer
            // logging is enabled.
            String prettyConfig = configurationResponse.toString();
            MediationLogger.getInstance().logger.finer(prettyConfig);
            Sdk.ConfigurationResponse.AdUnit adUnit = configurationResponse.getAdUnit();

            if (adUnit == null) {
                throw new ConfigurationException("Requested Ad Unit was not found.");
            }

            // Example: requesting a banner unit whose configuration has a different format ends as
            // a LoadException with NETWORK_ERROR, the same code as a connectivity failure.
            if (!adUnit.getAdUnitFormat().equals(adObjectData.adUnitFormat)) {
                throw new ConfigurationException("Requested Ad Unit has incorrect format.");
            }

            // The success event is sent only after both checks above have passed.
            if (trackingService != null) {
                ((TrackingManager) trackingService).sendAdUnitEvent(
                        adObjectData.adUnitId,
                        AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS,
                        sessionId);
            }

            return configurationResponse;
        } catch (ConfigurationException e) {
            throw new LoadException(
                    "Exception raised while retrieving the Ad Unit Configuration: " + e,
                    LoadError.NETWORK_ERROR);
        } catch (Exception e) {
            throw new LoadException(
                    "Unknown error occurred while making load request in ad unit: " + e,
                    LoadError.UNKNOWN);
        }
    }

    @NonNull
    public Sdk.ConfigurationResponse requestConfiguration(
            @NonNull AdObjectData adObjectData,
            @NonNull ArrayList adNetworkAndAdapters,
            @NonNull String sessionId) throws ConfigurationException {
        String adUnitId = adObjectData.adUnitId;

        try {
            if (trackingService != null) {
                ((TrackingManager) trackingService).sendAdUnitEvent(
                        adUnitId,
                        AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUESTED,
                        sessionId);
            }

            // The list of networks and adapters is passed through untouched, together with the ad
            // unit's bundle id, privacy information and PII setting.
            return instantiationService.fetchConfiguration(
                    adObjectData.adUnitId,
                    adObjectData.bundleId,
                    adNetworkAndAdapters,
                    adObjectData.privacyInformation,
                    adObjectData.scrubPii);
        } catch (IOException e) {
            // Only IOException is handled here; other exceptions skip the FAILED event and surface
            // as UNKNOWN in fetchConfiguration.
            if (trackingService != null) {
                ((TrackingManager) trackingService).sendAdUnitEvent(
                        adUnitId,
                        AdUnitAction.AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED,
                        sessionId);
            }

            // The original IOException is kept as the cause.
            throw new ConfigurationException(
                    "Failed to fetch Ad Unit due to connectivity issues: " + e.getMessage(), e);
        }
    }
}
