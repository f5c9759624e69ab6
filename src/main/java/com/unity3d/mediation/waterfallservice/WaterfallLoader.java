/*
 * Holds the executor and tracking listener used for waterfall loads, and creates line-item
 * adapters through a factory. When the factory rejects a network, the result is null plus a
 * not-found diagnostic, so the caller only has to check for null.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.DiagnosticEventReporter;
import com.unity3d.mediation.tracking.TrackingListener;

import java.util.concurrent.ExecutorService;

public final class WaterfallLoader implements WaterfallService {
    public final ExecutorService executor;
    public final TrackingListener tracker;

    public final WaterfallListener getAdapter(String requestId, String adUnitId, LineItemConfig lineItemConfig, AdapterFactory adapterFactory) {
        AdNetwork network = lineItemConfig.adapterType;
        try {
            return adapterFactory.createAdapter(network);
        } catch (IllegalArgumentException e) {
            StringBuilder message = android.support.v4.media.f.x("IWaterfallAdapterFactory.getAdapter(",
                    network.name(), ") failed with exception ");
            message.append(e.getMessage());
            MediationLogger.debug(message.toString());
            ((DiagnosticEventReporter) this.tracker).trackAdapterNotFound(adapterFactory.getAdapterClass(), requestId, adUnitId, network);
            return null;
        }
    }

    public WaterfallLoader(ExecutorService executorService, TrackingListener trackingListener) {
        this.executor = executorService;
        this.tracker = trackingListener;
    }
}
