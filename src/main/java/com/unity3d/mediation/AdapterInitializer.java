/*
 * Starts one mediation adapter from a configuration entry and reports the attempt.
 * initializeAdapter maps the entry's network name to an AdNetwork and, when no AdapterInfo is
 * given, reports the adapter as not found and stops. Otherwise it sends an init-called diagnostic
 * event tagged with network, usage type and overrides. It registers header-bidding adapters in the
 * shared registry, then calls the adapter's initialize with an InitializationCallback wrapping an
 * AdapterInitCallback. A throwable raised during that setup is sent to the same
 * AdapterInitCallback as an UNKNOWN failure, so thrown errors and adapter-reported outcomes reach
 * one listener.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterParameters;
import com.unity3d.mediation.mediationadapter.MediationAdapter;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitializationError;
import com.unity3d.mediation.tracking.DiagnosticEventReporter;
import com.unity3d.mediation.tracking.TrackingListener;
import com.unity3d.mediation.tracking.v2.proto.EventType;

import java.util.HashMap;

/**
 * Initializes adapters for use within the SDK.
 */
public final class AdapterInitializer {
    /**
     * Cast to DiagnosticEventReporter for every event sent here, so it must be one at runtime.
     */
    public final TrackingListener tracker;
    /**
     * Cast to HeaderBiddingAdapterRegistry when a HEADER_BIDDER entry is processed, so it must be
     * one for those entries.
     */
    public final HeaderBiddingTokenProvider adapterRegistry;

    public AdapterInitializer(TrackingListener tracker, HeaderBiddingTokenProvider adapterRegistry) {
        this.tracker = tracker;
        this.adapterRegistry = adapterRegistry;
    }

    /**
     * Attempts to initialize an adapter and the underlying SDK.
     *
     * @param adapterClass The data coming from the config indicating the adapter needed and its
     *                     usage type.
     * @param adapterInfo  The adapter to initialize.
     * @param overrides    A map of values to override any used during initialization.
     */
    public void initializeAdapter(Sdk.InitializationResponse.AdapterClass adapterClass,
            AdapterInfo adapterInfo, HashMap<String, String> overrides) {
        AdNetwork adNetwork = kotlinx.coroutines.n0.w(adapterClass.getAdnetworkName());

        // The not-found report is sent before any init-called event, and returning here leaves no
        // adapter state changed.
        if (adapterInfo == null) {
            ((DiagnosticEventReporter) tracker).trackAdapterNotFound(MediationAdapter.class,
                    "00000000-0000-0000-0000-000000000000", null, adNetwork);
            return;
        }

        Enums.UsageType usageType = adapterClass.getUsageType();
        DiagnosticEventReporter reporter = (DiagnosticEventReporter) tracker;
        HashMap<String, String> tags = new HashMap<>();
        DiagnosticEventReporter.addAdNetworkInfo(tags, adNetwork);
        // The USAGE_TYPE tag is added only when the entry has a non-null usage type.
        if (usageType != null) {
            tags.put("USAGE_TYPE", DiagnosticEventReporter.getUsageTypeName(usageType));
        }
        DiagnosticEventReporter.putOverrides(tags, overrides);
        reporter.sendEvent(EventType.EVENT_TYPE_ADAPTER_INIT_CALLED,
                "00000000-0000-0000-0000-000000000000", null, tags, null);
        // Only header-bidder entries are registered, keyed by the name of the adapter's network
        // enum constant.
        if (adapterClass.getUsageType() == Enums.UsageType.HEADER_BIDDER) {
            String networkName = adapterInfo.getNetworkName().name();
            HeaderBiddingAdapterRegistry registry = (HeaderBiddingAdapterRegistry) adapterRegistry;
            if (networkName != null && !networkName.isEmpty()) {
                registry.adapters.put(networkName, adapterInfo);
            }
        }

        AdapterInitCallback initCallback = new AdapterInitCallback(overrides, adapterInfo, tracker);

        try {
            // INITIALIZING is set before initialize is called so that
            // InitializationCallback.onSuccess finds it and can move the state to INITIALIZED.
            adapterInfo.initState.set(AdapterInitializationState.INITIALIZING);
            // The overrides used for this attempt are kept on the AdapterInfo.
            adapterInfo.extras = overrides;

            // Privacy settings are read from the adapter's own context at the moment of
            // initialization.
            AdapterParameters parameters = new AdapterParameters(overrides,
                    DataPrivacy.fromContext(adapterInfo.adapterContext.context));

            InitializationCallback callback = new InitializationCallback(adapterInfo, initCallback);

            adapterInfo.adapter.initialize(adapterInfo.adapterContext.context, callback,
                    parameters);
        } catch (Throwable t) {
            AdapterInitializationError error = AdapterInitializationError.UNKNOWN;
            String reason = t.getMessage();
            initCallback.onInitFailed(error, reason);
        }
    }
}
