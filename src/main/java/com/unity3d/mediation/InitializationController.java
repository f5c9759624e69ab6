/*
 * Holds the services, executors and context used for initialization, together with a state
 * reference and a list of listeners waiting for completion. addInitializationListener uses the
 * current state to decide whether a listener is queued for later or notified at once.
 */
package com.unity3d.mediation;

import android.content.Context;

import com.unity3d.mediation.instantiationservice.InstantiationService;
import com.unity3d.mediation.reporting.CrashReportSink;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.TrackingListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class InitializationController implements Initializer {
    public final UiExecutor pipeline;
    public final HeaderBiddingTokenProvider loader;
    /**
     * Holds the listeners added while the state ordinal was 0 or 1.
     */
    public final ArrayList<IInitializationListener> listeners = new ArrayList<>();
    public final EventTracker eventTracker;
    public final ExecutorService executor;
    public final CrashReportSink reportingService;
    public final TrackingListener diagnosticsTracker;
    public AdapterInitializer adapterInitializer;
    /**
     * Starts as UNINITIALIZED. Because this is an AtomicReference, each read sees one whole state
     * value.
     */
    public final AtomicReference<InitializationState> state = new AtomicReference<>(InitializationState.UNINITIALIZED);
    public final ActivityStateListener reporter;
    public final InstantiationService instantiationService;
    public final AdUnitListener waterfallService;
    public final Context context;

    public InitializationController(ActivityStateListener reporter, InstantiationService instantiationService, HeaderBiddingTokenProvider loader, EventTracker eventTracker, TrackingListener diagnosticsTracker, AdUnitListener waterfallService, UiExecutor pipeline, ExecutorService executor, CrashReportSink reportingService, Context context) {
        this.reporter = reporter;
        this.instantiationService = instantiationService;
        this.loader = loader;
        this.eventTracker = eventTracker;
        this.diagnosticsTracker = diagnosticsTracker;
        this.waterfallService = waterfallService;
        this.pipeline = pipeline;
        this.executor = executor;
        this.reportingService = reportingService;
        this.context = context;
    }

    public final void addInitializationListener(IInitializationListener listener) {
        // The state is read once. The decision below uses that value even if another thread
        // changes the state afterwards.
        int ordinal = this.state.get().ordinal();
        // Ordinals 0 and 1 queue the listener, and ordinal 2 notifies it immediately on the
        // calling thread. Any other ordinal neither queues nor notifies it.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                listener.onInitializationComplete();
            }
        } else {
            this.listeners.add(listener);
        }
    }
}
