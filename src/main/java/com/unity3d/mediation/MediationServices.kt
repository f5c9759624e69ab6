/*
 * Builds the SDK's shared services once and later applies server-sent hostnames and limits to
 * them. The init block creates each service and hands the same EndpointConfig, GameInfoImpl,
 * InstantiationContext, TrackingOkHttpClient, DeviceInfoProvider and ExponentialRetryManager
 * objects to the reporters, trackers, S2S client and loaders. Because those objects are shared,
 * the changes applyConfiguration makes to hostnameStore, retryManager and loadRateLimiter reach
 * every component that holds them. applyConfiguration relies on the init block having already
 * assigned those fields.
 */
package com.unity3d.mediation

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.unity3d.mediation.anrmonitor.AnrEventDispatcher
import com.unity3d.mediation.anrmonitor.AnrMonitor
import com.unity3d.mediation.anrmonitor.AnrMonitorSettings
import com.unity3d.mediation.anrmonitor.AnrTraceProvider
import com.unity3d.mediation.deviceinfo.DeviceInfoProvider
import com.unity3d.mediation.executorservice.ReportingThreadPoolExecutor
import com.unity3d.mediation.gameinfo.GameInfoImpl
import com.unity3d.mediation.instantiationservice.InstantiationContext
import com.unity3d.mediation.instantiationservice.InstantiationServiceClient
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk
import com.unity3d.mediation.reporting.AnrReporter
import com.unity3d.mediation.reporting.CrashReporter
import com.unity3d.mediation.retrymanager.ExponentialRetryManager
import com.unity3d.mediation.s2s.DefaultS2SClient
import com.unity3d.mediation.tracking.TrackingDiagnosticEvents
import com.unity3d.mediation.tracking.TrackingManager
import com.unity3d.mediation.tracking.TrackingOkHttpClient
import com.unity3d.mediation.utilities.AdvertisingInfoFetcher
import com.unity3d.mediation.waterfallservice.WaterfallLoader

/**
 * Kotlin requires each val here to be assigned in the init block before it is passed on, so the
 * order of the assignments follows the constructor dependencies.
 */
class MediationServices(context: Context) : ActivityStateListener {
    val gameInfo: GameInfoImpl
    val hostnameStore: EndpointConfig
    val instantiationService: InstantiationContext
    val applicationMonitor: CurrentActivityHolder
    val trackingDispatcher: TrackingOkHttpClient
    val retryManager: ExponentialRetryManager
    val deviceInfo: DeviceInfoProvider
    val reportingService: CrashReporter
    val executorService: ReportingThreadPoolExecutor
    val trackingBuilder: TrackingDiagnosticEvents
    val trackingEventsService: TrackingManager
    val s2sService: DefaultS2SClient
    val utilities: AdvertisingInfoFetcher
    val headerBiddingTokenFetcher: HeaderBiddingTokenFetcher
    val mainThreadExecutor: MainThreadExecutor
    val initializationController: InitializationController
    val configurationFetcher: ConfigurationFetcher
    val waterfallRequester: WaterfallRequester
    val loadRateLimiter: LoadRateLimiter


    init {
        // gameInfo and instantiationService hold this same SessionIdentifiers object.
        val sessionIdentifiers = SessionIdentifiers()

        // Created empty here. Its endpoints map is filled only when applyConfiguration runs, so
        // until then every holder sees whatever EndpointConfig starts with.
        hostnameStore = EndpointConfig()

        gameInfo = GameInfoImpl(context, sessionIdentifiers)

        instantiationService = InstantiationContext(sessionIdentifiers)

        // The `as` cast throws ClassCastException if applicationContext is not an Application.
        applicationMonitor = CurrentActivityHolder(context.applicationContext as Application)

        trackingDispatcher = TrackingOkHttpClient()

        retryManager = ExponentialRetryManager()

        deviceInfo = DeviceInfoProvider(context)

        // The crash reporter is built before the executor because the executor takes it as a
        // constructor argument.
        reportingService = CrashReporter(
            hostnameStore,
            gameInfo,
            trackingDispatcher,
            instantiationService,
            deviceInfo
        )

        // The same executor is later passed to initializationController and to the WaterfallLoader
        // inside waterfallRequester.
        executorService = ReportingThreadPoolExecutor(8, reportingService)

        trackingBuilder = TrackingDiagnosticEvents(
            hostnameStore, gameInfo, trackingDispatcher, instantiationService, deviceInfo
        )

        trackingEventsService = TrackingManager(
            hostnameStore,
            instantiationService,
            trackingDispatcher,
            trackingBuilder,
            deviceInfo,
            gameInfo,
            retryManager
        )

        s2sService = DefaultS2SClient(
            gameInfo, hostnameStore, instantiationService, trackingDispatcher, retryManager
        )

        utilities = AdvertisingInfoFetcher()

        // This is kept local, and only initializationController and configurationFetcher receive it.
        val routing = InstantiationServiceClient(
            gameInfo,
            hostnameStore,
            trackingDispatcher,
            instantiationService,
            trackingBuilder,
            utilities,
            deviceInfo,
            LoadAttemptTracker()
        )

        headerBiddingTokenFetcher = HeaderBiddingTokenFetcher(trackingBuilder)

        val activityHolderContext = ActivityHolderContext(context)

        mainThreadExecutor = MainThreadExecutor()

        // `this` is passed while configurationFetcher, waterfallRequester and loadRateLimiter are
        // still unassigned. The controller's constructor would read null from them, so it must not
        // touch those fields.
        initializationController = InitializationController(this,
            routing,
            headerBiddingTokenFetcher,
            trackingEventsService,
            trackingBuilder,
            activityHolderContext,
            mainThreadExecutor,
            executorService,
            reportingService,
            context)

        configurationFetcher = ConfigurationFetcher(
            routing, trackingEventsService
        )

        waterfallRequester = WaterfallRequester(
            trackingBuilder,
            trackingEventsService,
            WaterfallLoader(executorService, trackingBuilder)
        )

        loadRateLimiter = LoadRateLimiter()
    }

    companion object {
        /**
         * Starts null and is not assigned anywhere in this class, so readers must handle null.
         */
        var instance: MediationServices? = null
    }

    override fun applyConfiguration(
        hostnames: Sdk.HostNames,
        config: Sdk.InitializationResponse.SdkConfiguration?
    ) {
        // The hostnames are written on every call, even when config is null, and replace any
        // earlier entry for each of the four component types.
        hostnameStore.endpoints[ComponentType.INSTANTIATION] =
            hostnames.getWaterfallInstantiationHostname()
        hostnameStore.endpoints[ComponentType.TRACKING] =
            hostnames.getTrackingHostname()
        hostnameStore.endpoints[ComponentType.DIAGNOSTICS] =
            hostnames.getDiagnosticEventHostname()
        hostnameStore.endpoints[ComponentType.S2S] =
            hostnames.getS2SHostname()

        if (config != null) {
            // With a null config, the retry count, load limits and ANR monitoring all keep their
            // current state.
            retryManager.attempts = config.httpMaxNumRetries.toInt()

            val maxLoads: Int = config.getMaximumLoadAttemptsPerAdUnitIdCount().toInt()
            // A server value of 0 is treated as unset. For example, 0 becomes 3 loads, while 5 is
            // stored as 5.
            if (maxLoads != 0) {
                loadRateLimiter.maxLoads.set(maxLoads)
            } else {
                loadRateLimiter.maxLoads.set(3)
            }

            val timeframe: Long = config.getMaximumLoadAttemptsTimeframeInMilliseconds()
            // Likewise, 0 becomes 30000 ms and any other value is stored unchanged.
            if (timeframe != 0L) {
                loadRateLimiter.timeframeMillis.set(timeframe)
            } else {
                loadRateLimiter.timeframeMillis.set(30000)
            }

            // Each call with the monitor enabled builds a new AnrMonitor and adds another
            // observer, and earlier observers are not removed.
            if (config.anrMonitorEnabled) {
                val anrReporter = AnrReporter(
                    config.anrReportingEnabled, hostnameStore, gameInfo,
                    trackingDispatcher, instantiationService, deviceInfo
                )

                val anrMonitor = AnrMonitor(
                    AnrMonitorSettings(),
                    AnrTraceProvider(),
                    AnrEventDispatcher(),
                    anrReporter
                )

                val processLifecycleOwner = ProcessLifecycleOwner.get()
                processLifecycleOwner.lifecycle.addObserver(anrMonitor)
                // start() is called directly only when the process state equals STARTED. In any
                // other state, starting depends on how AnrMonitor handles the lifecycle events it
                // observes.
                if (processLifecycleOwner.lifecycle.currentState == Lifecycle.State.STARTED) {
                    anrMonitor.start()
                }
            }
        }
    }
}
