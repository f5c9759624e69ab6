package com.example.anime.ui.fragment.sup

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.coordinatorlayout.widget.FlexibleViewController
import androidx.coordinatorlayout.widget.FocusAwareCoordinator
import androidx.fragment.app.FragmentContainerView
import androidx.room.StoredObject
import com.animetv.sub.dub.R
import com.google.android.api3.ApiResult
import com.google.android.api3.PendingResult
import com.google.android.api3.StubServer
import com.google.android.thecore.AppContextHolder
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.player.PlayerConfig
import com.player.PlayerWebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The web player in the sheet: episodes and sources come from the server stand-in, Robolectric's
 * WebView records what it is asked to load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuperPlayerFragmentTest {
    /**
     * The helper waits up to 10 s of real time. It advances the main looper 50 ms per pass and
     * sleeps 20 ms so other threads can progress. On timeout it returns quietly and leaves the
     * failure to the next assert.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun openingAnItemLoadsItsFirstEpisodeAndTappingAnotherEpisodeLoadsThatSource() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        StubServer().use {
            val scenario = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
            val activity = scenario.get()
            val coordinator = FocusAwareCoordinator(activity)
            coordinator.addView(FragmentContainerView(activity).apply { id = R.id.fragmentContainerView },
                CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            activity.setContentView(coordinator)
            val controller = FlexibleViewController(coordinator, activity)
            // The item's id "sky" is what the loaded URLs are built on: sky-1 for the first
            // episode, sky-2 for the second.
            val fragment = SuperPlayerFragment().apply {
                arguments = Bundle().apply { putParcelable("id", StoredObject(JsonParser.parseString("""{"id":"sky","title":"Sky Harbor"}""").asJsonObject)) }
            }
            controller.showFragment(fragment, false)

            waitFor { fragment.view != null }
            val webView = shadowOf(fragment.requireBinding().webView)
            waitFor { webView.lastLoadedUrl != null }
            assertEquals("http://127.0.0.1/play/sky-1.html", webView.lastLoadedUrl)
            assertEquals("Sky Harbor", fragment.requireBinding().textView0.text.toString())

            val recycler = fragment.requireBinding().recycleView
            // Position 1 exists only once the episode list is bound and laid out.
            waitFor { recycler.findViewHolderForAdapterPosition(1) != null }
            recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            waitFor { webView.lastLoadedUrl == "http://127.0.0.1/play/sky-2.html" }
            assertEquals("http://127.0.0.1/play/sky-2.html", webView.lastLoadedUrl)

            // Fullscreen fills the height; leaving it brings the 16:9 ratio back.
            val params = { fragment.requireBinding().webView.layoutParams as ConstraintLayout.LayoutParams }
            controller.toggleFullscreen()
            // In fullscreen the height is MATCH_PARENT and the ratio is dropped.
            waitFor { params().height == ViewGroup.LayoutParams.MATCH_PARENT }
            assertEquals(null, params().dimensionRatio)
            controller.toggleFullscreen()
            // Height 0 with a "16:9" ratio lets ConstraintLayout derive the height from the width.
            waitFor { params().height == 0 }
            assertEquals("16:9", params().dimensionRatio)

            // Collapsed, the overlay shows; a tap on it expands the sheet, which hides it again.
            val overlay = fragment.requireBinding().overlayLayout
            // Setting the state on the behavior is what collapses the sheet; the fragment reacts
            // to that state.
            coordinator.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            waitFor { overlay.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, overlay.visibility)
            overlay.performClick()
            waitFor { overlay.visibility == View.GONE }
            assertTrue(controller.isSheetExpanded())

            // An answer with no episodes shows its titles and loads no source; an uncaught error would end the app.
            val uncaught = ArrayList<Throwable>()
            // Errors thrown on this thread while the looper runs are collected here, and the empty
            // list is asserted below.
            Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught.add(e) }
            // The callback is invoked directly with an answer whose items array is empty.
            ResponseBindingCallback(fragment)(PendingResult(),
                EpisodeResponse(ApiResult(StoredObject(JsonParser.parseString("""{"title":"Empty","items":[]}""").asJsonObject))))
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            // The handler is removed before asserting, so it does not outlive this test.
            Thread.currentThread().uncaughtExceptionHandler = null
            assertEquals(listOf<Throwable>(), uncaught)
            assertEquals("Empty", fragment.requireBinding().textView0.text.toString())
            scenario.pause().stop().destroy()
        }
    }

    /** The source's blockUrlRegex blocks requests and navigations; ignoreUrlRegex lets them load. */
    @Test
    fun requestsMatchingTheBlockRuleAreBlockedAndThoseMatchingTheIgnoreRuleLoad() {
        val client = PlayerWebViewClient(PlayerConfig(ignoreUrlRegex = "/media/", blockUrlRegex = "/ads/"))
        val webView = WebView(RuntimeEnvironment.getApplication())
        // A main-frame request stands for a navigation; a non-main-frame request stands for a
        // subresource.
        val request = { url: String, mainFrame: Boolean -> object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        } }
        // A non-null response replaces the request, so a blocked request never reaches the
        // network.
        assertNotNull(client.shouldInterceptRequest(webView, request("http://127.0.0.1/ads/banner.js", false)))
        // A null response lets the WebView load the request itself.
        assertNull(client.shouldInterceptRequest(webView, request("http://127.0.0.1/media/sky-1.mp4", false)))
        // Returning true stops the WebView from navigating to the URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("http://127.0.0.1/ads/page.html", true)))
        assertFalse(client.shouldOverrideUrlLoading(webView, request("http://127.0.0.1/media/page.html", true)))
    }
}
