/*
 * Shared base for an ad unit: it holds the collaborators for one ad unit id and runs load and show
 * through the AdUnit state machine. load counts the call in the LoadRateLimiter and applies the
 * rate limit only from the UNLOADED state. It then moves the state machine, tags the attempt with
 * a fresh request id, reports it and submits two tasks to the executor; a refused load becomes a
 * listener callback. show moves the state machine, then shows the MediationAd kept in mediationAd
 * on the activity, or reports failure and returns the state to UNLOADED. Subclasses supply
 * createWaterfall.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.exoplayer2.c4;
import com.unity3d.mediation.ad.AdLoadCallback;
import com.unity3d.mediation.ad.AdUnit;
import com.unity3d.mediation.ad.IllegalAdStateException;
import com.unity3d.mediation.ad.ShowListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.errors.ShowFailureReason;
import com.unity3d.mediation.gameinfo.GameInfoProvider;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.ad.AdShowData;
import com.unity3d.mediation.mediationadapter.ad.MediationAd;
import com.unity3d.mediation.reporting.Reporter;
import com.unity3d.mediation.tracking.AdSession;
import com.unity3d.mediation.tracking.AnalyticsService;
import com.unity3d.mediation.tracking.DefaultAdSession;
import com.unity3d.mediation.tracking.DefaultAnalyticsService;
import com.unity3d.mediation.tracking.DefaultEventSender;
import com.unity3d.mediation.tracking.EventSender;
import com.unity3d.mediation.tracking.v2.proto.AdUnitAction;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.utilities.UtilityProvider;
import com.unity3d.mediation.waterfallservice.AdapterFactory;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AdUnitBase {

    public final Activity activity;

    public final String adUnitId;

    public final AdUnitFormat adUnitFormat;

    public final RequestMarker adUnitStore;

    public final ExecutorService executor;

    public final EventSender eventSender;

    public final HeaderBiddingTokenProvider headerBiddingProvider;

    public final UtilityProvider utilities;

    public final AnalyticsService analyticsTracker;

    public final GameInfoProvider gameInfo;

    public final ConfigurationFetchable adUnitFactory;

    public final WaterfallRequestService adUnitProvider;

    public final AdUnit adStateMachine;

    public final LoadTracker loadTracker;

    public final String packageName;

    public final Reporter reporter;

    /**
     * adSession, adapter, adId and usageType are read when show start or show failure is reported.
     * The session is cast to DefaultAdSession there, so a null session throws at that point.
     */
    public final AtomicReference<AdSession> adSession;

    /**
     * Holds the id of the latest accepted load; show sends it with its own event, which links a
     * show to the load before it.
     */
    public final AtomicReference<String> loadRequestId;

    public final AtomicReference<AdNetwork> adapter;

    public final AtomicReference<String> adId;

    public final AtomicReference<Enums.UsageType> usageType;

    public volatile boolean initialized;

    /**
     * Passed to trackShowStarted and reset to 0 right after, so each value is reported for one
     * show only.
     */
    public long showStartTime;
    /**
     * Use this variable to persist an adapter ad instance between load and show.
     */
    public final AtomicReference<MediationAd> mediationAd;

    /**
     * Cast to LoadRateLimiter at every use in load, so only that implementation works here.
     */
    public final LoadLimiter loadAttemptTracker;

    /**
     * Takes every collaborator from DependencyContainer.instance; the second constructor does all
     * checks and setup.
     */
    public AdUnitBase(Activity activity, String adUnitId, AdUnitFormat adUnitFormat) {
        this(activity, adUnitId, adUnitFormat,
                DependencyContainer.instance.executor, DependencyContainer.instance.analyticsService, DependencyContainer.instance.eventSender, DependencyContainer.instance.headerBiddingProvider, DependencyContainer.instance.adUnitStore,
                DependencyContainer.instance.utilities, DependencyContainer.instance.gameInfo, DependencyContainer.instance.adUnitFactory, DependencyContainer.instance.adUnitProvider, DependencyContainer.instance.reporter, DependencyContainer.instance.loadAttemptTracker);
    }

    /**
     * A missing dependency fails in this constructor instead of at first use.
     */
    public AdUnitBase(Activity activity, String adUnitId, AdUnitFormat adUnitFormat, ExecutorService executor,
    AnalyticsService analyticsService, EventSender eventSender,
    HeaderBiddingTokenProvider headerBiddingProvider, RequestMarker adUnitStore, UtilityProvider utilities, GameInfoProvider gameInfo, ConfigurationFetchable adUnitFactory,
    WaterfallRequestService adUnitProvider, Reporter reporter, LoadLimiter loadAttemptTracker) {

        //要求传入的对象不能为null，如果为null则抛出 NullPointerException
        Objects.requireNonNull(activity);
        this.activity = activity;

        Objects.requireNonNull(adUnitId);
        this.adUnitId = adUnitId;

        Objects.requireNonNull(adUnitFormat);
        this.adUnitFormat = adUnitFormat;

        Objects.requireNonNull(adUnitStore);
        this.adUnitStore = adUnitStore;

        Objects.requireNonNull(executor);
        this.executor = executor;

        Objects.requireNonNull(eventSender);
        this.eventSender = eventSender;

        Objects.requireNonNull(headerBiddingProvider);
        this.headerBiddingProvider = headerBiddingProvider;

        Objects.requireNonNull(utilities);
        this.utilities = utilities;

        Objects.requireNonNull(analyticsService);
        // analyticsService must be a DefaultAnalyticsService: it is cast and trackAdUnitCreated is
        // sent before the constructor finishes, with the format and id already stored.
        this.analyticsTracker = analyticsService;
        ((DefaultAnalyticsService) analyticsTracker).trackAdUnitCreated(adUnitFormat, adUnitId, null);

        Objects.requireNonNull(gameInfo);
        this.gameInfo = gameInfo;

        Objects.requireNonNull(adUnitFactory);
        this.adUnitFactory = adUnitFactory;

        Objects.requireNonNull(adUnitProvider);
        this.adUnitProvider = adUnitProvider;

        this.adSession = new AtomicReference<>();
        this.loadRequestId = new AtomicReference<>();
        this.adapter = new AtomicReference<>();
        this.adId = new AtomicReference<>();
        this.usageType = new AtomicReference<>();
        this.initialized = false;
        this.showStartTime = 0;
        // The state machine belongs to this instance, so two AdUnitBase objects with the same id
        // still have separate states.
        this.adStateMachine = new AdUnit(adUnitId);
        this.loadTracker = new LoadTracker();
        this.packageName = activity.getPackageName();
        this.mediationAd = new AtomicReference<>();

        Objects.requireNonNull(reporter);
        this.reporter = reporter;
        Objects.requireNonNull(loadAttemptTracker);
        this.loadAttemptTracker = loadAttemptTracker;
    }

    public abstract AdapterFactory createWaterfall();

    /**
     * throwable must not be null, because its toString is logged right after the callback task is
     * posted.
     */
    public final void notifyLoadFailed(long timeTakenToLoad, LoadError loadError, Throwable throwable, AdLoadCallback loadCallback) {
        // runOnUiThread runs the task at once when called on the UI thread and queues it
        // otherwise, so the logging and tracking below can happen before the callback task runs.
        activity.runOnUiThread(new com.google.firebase.perf.session.d(9, loadCallback, loadError, throwable));
        Logger.error(throwable.toString(), null);
        ((DefaultAnalyticsService) analyticsTracker).trackLoadFailed(adUnitFormat, adUnitId, "00000000-0000-0000-0000-000000000000", loadError, timeTakenToLoad, null);
    }

    /**
     * Reports the throwable's message, which may be null, together with the load error.
     */
    public static void reportLoadError(AdLoadCallback loadCallback, LoadError loadError, Throwable throwable) {
        loadCallback.onFailedLoad(throwable.getMessage(), loadError);
    }
    /**
     * The message is wrapped as 'Ad failed to show because <message>.', e.g. 'Ad failed to show
     * because the mediation ad was null.'. The tracked failure reason is AD_NOT_LOADED whatever
     * showError is.
     */
    public final void notifyShowFailed(ShowListener showListener, ShowError showError, String message) {
        final String outputMessage = String.format("Ad failed to show because %s.", message);
        ((DefaultAnalyticsService) analyticsTracker).trackShowFailed(adUnitFormat, adUnitId, ((DefaultAdSession) adSession.get()).instanceId(), adId.get(), adapter.get(), usageType.get(), ShowFailureReason.AD_NOT_LOADED, outputMessage);
        // The state goes back to UNLOADED before the listener runs, so a load started from
        // onFailed takes the UNLOADED branch in load, with its retry count and rate-limit check.
        adStateMachine.setAdState(AdState.UNLOADED);
        showListener.onFailed(showError, outputMessage);
    }

    /**
     * A null listener is rejected before anything is counted.
     */
    public void load(AdLoadCallback loadListener) {
        if (loadListener == null) {
            throw new IllegalArgumentException("You must pass in a valid LoadListener.");
        }
        try {
            ((LoadRateLimiter) this.loadAttemptTracker).recordImpression(adUnitId);
            // Only a load from UNLOADED counts as a retry and faces the rate limit. When the limit
            // throws, adStateMachine.load is skipped and the state is unchanged.
            if (adStateMachine.getAdState() == AdState.UNLOADED) {
                ((LoadRateLimiter) this.loadAttemptTracker).recordRetry(adUnitId);
                ((LoadRateLimiter) this.loadAttemptTracker).checkLoadAllowed(adUnitId);
            }

            // The state machine throws IllegalAdStateException when it refuses the move, and the
            // exception's state field picks the callback in the catch below.
            adStateMachine.load();
            loadRequestId.set(UUID.randomUUID().toString());
            ((DefaultEventSender) eventSender).sendAdUnitEvent(adUnitId, AdUnitAction.AD_UNIT_ACTION_LOAD_CALLED, loadRequestId.get());

            // Counts are read after the increments above; an id with no entry is reported as 0.
            Integer successAttempts = ((LoadRateLimiter) loadAttemptTracker).successCounts.get(adUnitId);
            Integer failureAttempts = ((LoadRateLimiter) loadAttemptTracker).failureCounts.get(adUnitId);
            ((DefaultAnalyticsService) this.analyticsTracker).trackLoadCalled(adUnitFormat, adUnitId, successAttempts == null ? 0 : successAttempts, failureAttempts == null ? 0 : failureAttempts, null);
            // elapsedRealtime counts from boot and is monotonic, so the start time passed to the
            // load task is not moved by wall-clock changes.
            final long elapsedTimeSinceBootMilis = SystemClock.elapsedRealtime();

            // Two tasks are submitted in this order; whether they also run in this order depends
            // on the executor.
            executor.submit(new c4(this, 28));
            executor.submit(new com.applovin.exoplayer2.m.s(this, loadListener, elapsedTimeSinceBootMilis, 4));
        } catch (IllegalAdStateException ex) {
            // LOADED counts as success and calls onLoaded. LOADING maps to AD_UNIT_LOADING,
            // SHOWING to AD_UNIT_SHOWING, and any other state to UNKNOWN. These callbacks run on
            // the thread that called load.
            final AdState state = ex.state;
            if (state == AdState.LOADED) {
                loadListener.onLoaded();
            } else {
                AtomicReference<LoadError> loadError = new AtomicReference<>(LoadError.UNKNOWN);
                if (state == AdState.LOADING) {
                    loadError.set(LoadError.AD_UNIT_LOADING);
                } else if (state == AdState.SHOWING) {
                    loadError.set(LoadError.AD_UNIT_SHOWING);
                }
                loadListener.onFailedLoad(ex.message, loadError.get());
            }
        } catch (LoadLimitException err) {
            // Too many load calls within the configured time window
            loadListener.onFailedLoad(err.getMessage(),LoadError.TOO_MANY_LOAD_REQUESTS);
            }
    }

    /**
     * A null listener is tracked as an ACTION_BLOCKED show failure, with an unknown network and
     * usage type, before the exception is thrown.
     */
    public void show(ShowListener showListener, AdShowData showData) {
        if (showListener == null) {
            final String message = String.format("AdUnit with adUnitId: %s can't be shown. ShowListener is null.", adUnitId);
            ((DefaultAnalyticsService) analyticsTracker).trackShowFailed(adUnitFormat, adUnitId, "", "", AdNetwork.UNKNOWN, Enums.UsageType.UNKNOWN_USAGE_TYPE, ShowFailureReason.ACTION_BLOCKED, message);
            throw new IllegalArgumentException("You must pass in a valid ShowListener.");
        }

        try {
            // Throws IllegalAdStateException when the unit cannot be shown from its current state;
            // the first catch handles it.
            adStateMachine.show();
            ((DefaultEventSender) this.eventSender).sendAdUnitEvent(adUnitId, AdUnitAction.AD_UNIT_ACTION_SHOW_CALLED, loadRequestId.get());
            // With no kept MediationAd the show fails with AD_NOT_LOADED and the state returns to
            // UNLOADED.
            if (mediationAd.get() != null) {
                mediationAd.get().show(activity, showData);
                ((DefaultAnalyticsService) analyticsTracker).trackShowStarted(adUnitFormat, adUnitId, ((DefaultAdSession) adSession.get()).instanceId(), adapter.get(), usageType.get(), showStartTime);
                showStartTime = 0;
            } else {
                notifyShowFailed(showListener, ShowError.AD_NOT_LOADED, "the mediation ad was null");
            }

        } catch (IllegalAdStateException ex) {
            // A null exception message is reported as 'UNKNOWN'.
            final String message = (ex.getMessage() == null) ? "UNKNOWN" : ex.getMessage();
            ((DefaultAnalyticsService) analyticsTracker).trackShowFailed(adUnitFormat, adUnitId, "", "", AdNetwork.UNKNOWN, Enums.UsageType.UNKNOWN_USAGE_TYPE, ShowFailureReason.ACTION_BLOCKED, message);
            showListener.onFailed(ShowError.AD_NOT_LOADED, message);
        } catch (Throwable throwable) {
            executor.submit(new com.google.android.exoplayer2.video.e0(this, 26, throwable));
        }
    }

}
