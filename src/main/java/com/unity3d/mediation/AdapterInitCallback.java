/*
 * Reports how one adapter's initialization turned out. Each callback logs the network with the
 * adapter and SDK versions, then sends a failed or success tracking event carrying the ad network,
 * any extra parameters and the elapsed time. The network name and both versions are resolved once
 * in the constructor from the AdapterInfo. The clock starts when the object is created, so the
 * measured time runs from construction to the callback.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterInitializationListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.unity3d.mediation.tracking.TrackingEventSender;
import com.unity3d.mediation.tracking.TrackingListener;
import com.unity3d.mediation.tracking.v2.proto.TrackingEventType;

import java.util.HashMap;
import java.util.Map;

public final class AdapterInitCallback implements AdapterInitializationListener
{
    public final TrackingListener tracker;

    /**
     * Set as the object is created, before the constructor body runs; elapsedRealtime is
     * monotonic, so changes to the wall clock do not affect the measured duration.
     */
    public final long creationTimestamp = SystemClock.elapsedRealtime();
    public final String adapterVersion;
    public final String sdkVersion;

    public final Enums.AdNetworkName networkName;
    public final Map<String, String> extraParams;

    public AdapterInitCallback(Map<String, String> extraParams, ConfigurationHolder holder, TrackingListener tracker)
    {
        // The holder must be an AdapterInfo; any other ConfigurationHolder throws
        // ClassCastException here.
        AdapterInfo adapterInfo = (AdapterInfo) holder;
        this.networkName = adapterInfo.getNetworkName();
        this.adapterVersion = kotlinx.coroutines.n0.e(adapterInfo.getNetworkName());
        this.sdkVersion = kotlinx.coroutines.n0.u(adapterInfo.getNetworkName());
        // May be null; both callbacks check for null before copying the extras into the event.
        this.extraParams = extraParams;
        this.tracker = tracker;
    }

    @Override
    public void onInitFailed(AdapterInitializationError errorCode, String msg)
    {
        // Milliseconds since construction: an object created at 10,000 that fails at 10,250
        // reports 250.
        long initTime = SystemClock.elapsedRealtime() - creationTimestamp;
        MediationLogger.warn(networkName + " adapter failed to initialize. " + "Adapter Version: " +
            adapterVersion + "." + " SDK Version: " + sdkVersion + ".");

        AdNetwork adNetwork = kotlinx.coroutines.n0.w(networkName);

        // The tracker must be a TrackingEventSender, or this cast throws and no event is sent,
        // though the warning above has already been logged.
        TrackingEventSender sender = (TrackingEventSender) tracker;
        HashMap<String, String> params = new HashMap<>();
        // The error's string form is the failure reason, so errorCode must be non-null here.
        params.put("ADAPTER_INITIALIZATION_ERROR", errorCode.toString());
        TrackingEventSender.putAdNetwork(params, adNetwork);
        if (extraParams != null) {
            TrackingEventSender.putExtras(params, extraParams);
        }
        // ERROR_MESSAGE is added only when a message is given, so the key is missing rather than
        // holding null.
        if (msg != null) {
            params.put("ERROR_MESSAGE", msg);
        }
        HashMap<String, Integer> metrics = new HashMap<>();
        // Narrowed to int, so a duration past Integer.MAX_VALUE milliseconds, about 24.8 days,
        // would wrap around.
        metrics.put("SDK_INIT_TIME_MS", (int) initTime);
        sender.sendEvent(TrackingEventType.EVENT_TYPE_ADAPTER_INIT_FAILED,
            "00000000-0000-0000-0000-000000000000", null, params, metrics);
    }

    @Override
    public void onInitialized()
    {
        // Timed the same way as the failure path, but the event carries only the network, the
        // extras and the duration metric, with no error keys.
        long initTime = SystemClock.elapsedRealtime() - creationTimestamp;
        MediationLogger.info(networkName + " adapter initialized. " + "Adapter Version: " + adapterVersion +
            "." + " SDK Version: " + sdkVersion + ".");

        AdNetwork adNetwork = kotlinx.coroutines.n0.w(networkName);

        TrackingEventSender sender = (TrackingEventSender) tracker;
        HashMap<String, String> params = new HashMap<>();
        TrackingEventSender.putAdNetwork(params, adNetwork);
        if (extraParams != null) {
            TrackingEventSender.putExtras(params, extraParams);
        }
        HashMap<String, Integer> metrics = new HashMap<>();
        metrics.put("SDK_INIT_TIME_MS", (int) initTime);
        sender.sendEvent(TrackingEventType.EVENT_TYPE_ADAPTER_INIT_SUCCESS,
            "00000000-0000-0000-0000-000000000000", null, params, metrics);
    }

}
