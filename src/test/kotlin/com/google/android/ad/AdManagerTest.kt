package com.google.android.ad

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.ad.aoa.adapters.MaxAppOpenAdapter
import com.google.android.ad.aoa.adapters.MaxAppOpenLoadListener
import com.google.android.ad.base.AdCallback
import com.google.android.ad.base.HFAOAManager
import com.google.android.ad.caiao.AdSource
import com.google.android.ad.caiao.NetworkConfig
import com.google.android.ad.caiao.RemoteConfig
import com.google.android.ad.common.ConsentManager
import com.AdConfigSource
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.anime.BillingManager
import com.example.anime.MainActivity
import com.example.anime.StartApplication
import com.example.anime.PurchaseStateLiveDataFactory
import com.google.android.ad.interstitial.InterstitialManager
import com.google.android.ad.interstitial.adapter.MaxInterstitialAdapter
import com.google.android.ad.interstitial.adapter.inhouse.InHouseWebViewHolder
import com.google.android.ad.interstitial.adapter.inhouse.JsBridge
import com.google.android.ad.interstitial.adapter.inhouse.TheWebViewActivity
import com.google.android.api3.StubServer
import com.google.android.thecore.AppContextHolder
import com.google.android.thecore.Mail
import com.google.android.thecore.SharedState
import com.google.android.ump.ConsentInformation
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.lang.ref.WeakReference
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A screen that takes app-open ads, as BaseNavActivity does. */
class AdCallbackActivity : FragmentActivity(), AdCallback

/**
 * The app on a later start: the first run left in its storage the ad config it fetched and the
 * consent the user gave (which UMP keeps).
 */
class LaterStartApplication : StartApplication() {
    /**
     * The preferences are written with commit() before super.onCreate, so they are on disk when
     * the app reads them at start.
     */
    override fun onCreate() {
        // The path is relative to the working directory the tests run in.
        val ads = JsonParser.parseString(File("stubs/server/catalog.json").readText()).asJsonObject["ads"]
        getSharedPreferences("AD_MEDIATION", MODE_PRIVATE).edit().putString("AD_MEDIATION_raw_config", ads.toString()).commit()
        getSharedPreferences("ump_consent", MODE_PRIVATE).edit().putInt("consent_status", ConsentInformation.ConsentStatus.OBTAINED).commit()
        super.onCreate()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdManagerTest {

    private lateinit var screen: ActivityController<FragmentActivity>
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity = screen.get()
    }

    private fun config(json: String): RemoteConfig = Gson().fromJson(json, RemoteConfig::class.java)

    private fun unit0(condition: String, networks: String) =
        config("""{"version":1,"units":{"0":{"showing_condition":$condition,"networks":[$networks]}}}""")

    /**
     * The helper allows up to 120 s of looper time in 100 ms steps, so at most 1200 passes. Unlike
     * waitFor, it fails the test if the condition never holds.
     */
    private fun idleUntil(done: () -> Boolean) {
        var waited = 0L
        while (!done() && waited < 120_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(2) // the server stand-in answers on real time
            waited += 100
        }
        assertTrue("condition not reached", done())
    }

    /**
     * The block runs in the ads scope while the looper is driven. getCompleted rethrows if the
     * block failed.
     */
    private fun <T> run(block: suspend CoroutineScope.() -> T): T {
        val job: Deferred<T> = AdDispatchers.scope.async(block = block)
        idleUntil { job.isCompleted }
        @Suppress("EXPERIMENTAL_API_USAGE")
        return job.getCompleted()
    }

    @Test
    fun configFromServerIsCachedAppliedAndReadBackOnNextStart() {
        // US here, against GERMANY in the consent test below, is the difference between consent
        // not required and consent required.
        Locale.setDefault(Locale.US)
        // Consent and interstitial state live in singletons, so they are reset before this test
        // relies on them.
        ConsentManager.consentInformation.reset()
        ConsentManager.updateStatus(-1)
        InterstitialManager.applyConfig(null, null)
        val app = RuntimeEnvironment.getApplication()
        StubServer().use {
            AdDispatchers.init(app)
            // The main screen asks for consent (not required here) before the config is applied.
            run { AdDispatchers.prepareAppOpen(activity) }
            idleUntil { InterstitialManager.units?.containsKey("0") == true }
        }
        assertEquals(1, AdDispatchers.config.originConfig?.version)
        assertTrue(app.getSharedPreferences("AD_MEDIATION", 0).getString("AD_MEDIATION_raw_config", null)!!.contains("/6499/example/interstitial"))
        // Next start, no server: the cached config is there at once.
        assertEquals(1, AdConfigSource(app).originConfig?.version)

        // App-open: the configured network is preloaded and shown when a screen comes to the foreground.
        idleUntil { HFAOAManager.loaders?.any { it.isReady() } == true }
        val loader = HFAOAManager.loaders!!.first()
        Robolectric.buildActivity(AdCallbackActivity::class.java).setup()
        // The app comes to the foreground (the process lifecycle's counters are shared between tests).
        HFAOAManager.onStart(ProcessLifecycleOwner.get())
        HFAOAManager.onResume(ProcessLifecycleOwner.get())
        idleUntil { loader.playState.value == PlayState.DISMISSED }
        // These jobs are cancelled so they do not keep running into later tests.
        AdDispatchers.readyJob?.cancel()
        AdDispatchers.configJob?.cancel()
    }

    // The app as StartProgram starts it, in its own sandbox (a package more to instrument), so the
    // process lifecycle and the ad singletons are this app's alone.
    @Test
    @Config(application = StartApplication::class, instrumentedPackages = ["com.google.android.ad.appopen"])
    fun appOpenAdShowsWhenTheAppComesBackFromTheBackground() {
        StubServer().use {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            idleUntil { HFAOAManager.loaders?.any { it.isReady() } == true }
            val loader = HFAOAManager.loaders!!.first { it.isReady() }
            assertEquals(PlayState.IDLE, loader.playState.value)
            // To the background: ProcessLifecycleOwner reports the stop 700 ms after the last screen stops.
            screen.pause().stop()
            main.pause().stop()
            // One second is more than the 700 ms delay, so the stop is reported before the screen
            // comes back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            main.restart().start().resume()
            idleUntil { loader.playState.value == PlayState.DISMISSED }
        }
    }

    // A later start is a new process: its own sandbox, with the storage a first run leaves (a first
    // run in the same sandbox would keep its ads in memory).
    @Test
    @Config(application = LaterStartApplication::class, instrumentedPackages = ["com.google.android.ad.laterstart"])
    fun laterStartWithConsentStoredShowsTheStartUpInterstitialBeforeTheSpinnerTimesOut() {
        StubServer().use {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Two seconds is well inside the spinner's 5 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // Well within the spinner's 5 s it is gone and the start-up interstitial has been shown.
            assertNull(main.dialogHolder.hud)
            // A dismiss time above 0 means the interstitial was shown and then closed.
            assertTrue(InterstitialManager.units!!["0"]!!.lastDismissTime > 0)
        }
    }

    @Test
    fun waterfallLoadsAndShowsTheFirstAcceptedNetworkInOrder_thenTheTimeGapBlocks() {
        // "am" only for Play installs (this one is not), so the waterfall moves on to "al"; "fb" is never tried.
        InterstitialManager.applyConfig(unit0("""{"count":3,"distance":60}""",
            """{"type":"am","ad_unit_id":"/1/i","accepted_installers":["com.android.vending"]},
               {"type":"al","ad_unit_id":"max-i","account_id":"key"},
               {"type":"fb","ad_unit_id":"fb-i"}"""), activity)
        val unit = InterstitialManager.units!!["0"]!!
        assertTrue(run { InterstitialManager.tryLoadUnit(activity, "0", false) })
        // The adapters keep the configured order am, al, fb; only "al" has loaded.
        assertEquals(listOf(false, true, false), unit.adapters.map { it.isReady() })

        assertTrue(run { unit.showInterstitial(activity, "t") })
        // Showing uses up the loaded ad.
        assertFalse(unit.adapters[1].isReady())

        // Loaded again, but the 60 s gap since the dismissal keeps a second show back.
        assertTrue(run { unit.load(activity, true) })
        // The 60 s distance blocks the show even though an ad is ready. The ad stays loaded for
        // later.
        assertFalse(run { unit.showInterstitial(activity, "t") })
        assertTrue(unit.adapters[1].isReady())
    }

    @Test
    fun countConditionUnmet_noLoad_butNavigationStillRuns() {
        InterstitialManager.applyConfig(unit0("""{"count":3,"distance":60}""",
            """{"type":"am","ad_unit_id":"/1/i"}"""), activity)
        val unit = InterstitialManager.units!!["0"]!!
        // The first call loads (no dismissal yet); after a show only 1 of 3 taps and 0 of 60 s have passed.
        assertTrue(run { unit.load(activity, false) })
        assertTrue(run { unit.showInterstitial(activity, "t") })
        // A non-forced load is refused while the count and distance rules are unmet.
        assertFalse(run { InterstitialManager.tryLoadUnit(activity, "0", false) })
        // A refused load must not even start loading.
        assertFalse(unit.adapters[0].isReady() || unit.adapters[0].isLoading())

        var navigated: Activity? = null
        // Navigation runs with the activity even when no ad is shown.
        val job = InterstitialManager.launchShowDefault(activity) { navigated = it }
        idleUntil { job.isCompleted }
        assertEquals(activity, navigated)
        // Forced at start-up, the load goes ahead.
        assertTrue(run { InterstitialManager.tryLoadUnit(activity, "0", true) })
    }

    @Test
    fun inHouseAd_pageLoadedShowsTheWebViewActivity_jsBridgeClosesAndInstalls() {
        // A count and distance of 0 put no limit on loading or showing.
        InterstitialManager.applyConfig(unit0("""{"count":0,"distance":0}""",
            """{"type":"wv","ad_unit_id":"http://localhost/ad.html"}"""), activity)
        val unit = InterstitialManager.units!!["0"]!!
        // The load waits for the page to finish, so it is started without awaiting. Idling then
        // lets the shared WebView be created.
        val load = AdDispatchers.scope.async { unit.load(activity, true) }
        shadowOf(Looper.getMainLooper()).idle()
        val webView = InHouseWebViewHolder.webView!!
        assertEquals("http://localhost/ad.html", shadowOf(webView).lastLoadedUrl)
        // Robolectric's WebView loads nothing: the page's end is handed to the client directly.
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://localhost/ad.html")
        idleUntil { load.isCompleted }
        assertTrue(unit.adapters[0].isReady())

        assertTrue(run { unit.showInterstitial(activity, "t") })
        // nextStartedActivity takes the intent off the queue, so each start is read exactly once.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TheWebViewActivity::class.java.name, started.component!!.className)
        val adActivity = Robolectric.buildActivity(TheWebViewActivity::class.java, started).setup().get()
        assertEquals(webView, adActivity.webView)

        JsBridge(adActivity).onInstall("https://example.org/app")
        shadowOf(Looper.getMainLooper()).idle()
        // onInstall starts an activity whose data is the given link.
        assertEquals("https://example.org/app", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        JsBridge(adActivity).onClose()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(adActivity.isFinishing)
    }

    @Test
    fun freeMailTurnsAllAdsOff() {
        InterstitialManager.applyConfig(unit0("""{"count":0,"distance":0}""", """{"type":"am","ad_unit_id":"/1/i"}"""), activity)
        HFAOAManager.updateNetworks(config("""{"appOpenAd":{"networks":[{"type":"am","ad_unit_id":"a"}]}}"""), activity)
        // The collector must be running before any mail is posted, or the mail is not acted on.
        val collector = AdDispatchers.scope.launch { sponsorFlowCoroutine() }
        shadowOf(Looper.getMainLooper()).idle()
        // A mail other than "free" leaves the ads on.
        postSponsorMail(Mail("other"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(InterstitialManager.units!!.isNotEmpty())

        postSponsorMail(Mail("free"))
        idleUntil { InterstitialManager.units == null }
        assertNull(HFAOAManager.loaders)
        var navigated = false
        val job = InterstitialManager.launchShowDefault(activity) { navigated = true }
        idleUntil { job.isCompleted }
        assertTrue(navigated)
        collector.cancel()
        // The cached sponsor mail is removed, so later tests do not start with ads off.
        SharedState.cache.remove("sponsor")
    }

    @Test
    fun premiumPurchaseTurnsAdsOff() {
        InterstitialManager.applyConfig(unit0("""{"count":0,"distance":0}""", """{"type":"am","ad_unit_id":"/1/i"}"""), activity)
        val collector = AdDispatchers.scope.launch { sponsorFlowCoroutine() }
        val billing = BillingManager(RuntimeEnvironment.getApplication())
        AdDispatchers.offForPremium(PurchaseStateLiveDataFactory(billing)()) // as MyApplication does
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(InterstitialManager.units!!.isNotEmpty()) // unpaid: ads stay on

        // The test's own purchase of the remove-ads product.
        billing.billing.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            mutableListOf(Purchase("""{"productId":"com.animetv.sub.dub.removeadsall","purchaseState":1,"acknowledged":true,"purchaseToken":"t"}""", "")))
        idleUntil { InterstitialManager.units == null }
        collector.cancel()
        // The cached sponsor state is removed, so later tests do not start with ads off.
        SharedState.cache.remove("sponsor")
    }

    @Test
    fun consentRequired_formShownBeforeAnyAdUnitIsBuilt() {
        Locale.setDefault(Locale.GERMANY)
        ConsentManager.consentInformation.reset()
        ConsentManager.updateStatus(-1)
        InterstitialManager.applyConfig(null, null)
        val remote = MutableStateFlow<RemoteConfig?>(config(
            """{"version":2,"userConsent":true,"appIdForUC":"app~1","units":{"0":{"networks":[{"type":"am","ad_unit_id":"/1/i"}]}}}"""))
        // The config source is swapped for one backed by a flow the test controls.
        AdDispatchers.config = object : AdSource(activity) {
            override val originConfig: RemoteConfig? get() = remote.value
            override suspend fun preload() {}
            override fun spawnValueFlow(): Flow<RemoteConfig?> = remote
        }
        val collector = AdDispatchers.scope.launch { configCollectCoroutine() }
        // Two seconds of looper time give the collector time to act. Units stay null because
        // consent is still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Waiting for consent: ads stay off.
        assertNull(InterstitialManager.units)

        // The lambda stands for the user's answer to the form.
        assertTrue(run { AdDispatchers.isAdAllowed(activity) { true } })
        assertEquals(201, ConsentManager.statusFlow.value)
        assertTrue(ConsentManager.consentInformation.canRequestAds())
        idleUntil { InterstitialManager.units?.containsKey("0") == true }
        collector.cancel()
        AdDispatchers.applyJob?.cancel()
    }

    // A separate sandbox, so the manager starts with no config applied.
    @Test
    @Config(instrumentedPackages = ["com.google.android.ad.firstconfig"])
    fun firstConfigWithoutUnits_endsTheWaitForInitialization() {
        InterstitialManager.applyConfig(config("""{"version":1,"units":{}}"""), activity)
        // This returns only if the wait ends. An empty units map must still end it, or idleUntil
        // fails after 120 s.
        run { InterstitialManager.waitUntilInitialized() }
    }

    @Test
    fun maxAdapters_aFailedAppOpenLoadIsTriedAgain_aShowThatThrowsReportsFalse() {
        val network = Gson().fromJson("""{"type":"al","ad_unit_id":"max-a","account_id":"key"}""", NetworkConfig::class.java)
        val appOpen = MaxAppOpenAdapter(activity, network)
        appOpen.load(activity)
        MaxAppOpenLoadListener(appOpen).onAdLoadFailed("max-a", object : MaxError {
            override fun getCode() = 204
            override fun getMessage() = "no fill"
        })
        // After a failure, the next load call reports LOADING rather than the error, and that load
        // later becomes ready.
        assertEquals(AdState.LOADING, appOpen.load(activity).value)
        idleUntil { appOpen.isReady() }

        val interstitial = MaxInterstitialAdapter()
        interstitial.init(activity, network)
        // The ad claims to be ready but throws on show. showAdAndWait must turn that into false,
        // not let it escape.
        interstitial.interstitialAd = object : MaxInterstitialAd("max-i", AppLovinSdk.getInstance("key", AppLovinSdkSettings(activity), activity), activity) {
            override fun isReady() = true
            override fun showAd() = throw IllegalStateException("activity is finishing")
        }
        assertFalse(run { interstitial.showAdAndWait(activity) })
    }

    @Test
    fun inHouseHolder_isFreedOnceTheNextLoadReplacesIt() {
        // Only a weak reference to the first holder is kept. The test holds nothing else that
        // keeps it reachable.
        val first = WeakReference(InHouseWebViewHolder(activity))
        InHouseWebViewHolder(activity) // the next load's holder takes over the shared WebView
        // GC is asked for up to 20 times, with short sleeps in between, before asserting.
        for (i in 0 until 20) {
            if (first.get() == null) break
            System.gc()
            Thread.sleep(10)
        }
        assertNull(first.get())
    }
}
