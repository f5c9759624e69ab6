package com.example.anime

import android.media.session.MediaController
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.AppUpdateHelper
import com.UpdateFlowHandler
import com.animetv.sub.dub.R
import com.example.anime.common.appComponent
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.maxkeppeler.sheets.option.OptionSheet
import com.mikepenz.materialdrawer.model.interfaces.Nameable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTransportControls
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a package more to instrument): the app's singletons it starts stay out of other tests.
@Config(application = StartApplication::class, instrumentedPackages = ["com.example.anime.start"],
    shadows = [MainActivityTest.PlayedTransportControls::class])
/**
 * Reads the play extras through the shadow below. Clear SessionState at the end, because it is
 * shared static state.
 */
class MainActivityTest {
    /** Robolectric's transport controls, which also keep the extras of the last play-from-media-id. */
    @Implements(MediaController.TransportControls::class)
    class PlayedTransportControls : ShadowTransportControls() {
        /**
         * Only records the extras; no playback starts.
         */
        @Implementation
        protected fun playFromMediaId(mediaId: String?, extras: Bundle?) { PlayedTransportControls.extras = extras }
        /**
         * Static, so the test can read what the last call received. It is never reset between
         * calls.
         */
        companion object { var extras: Bundle? = null }
    }

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The start-up spinner waits at most 5 s for the ad step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
    }

    @Test
    fun showsToolbarTabsAndDrawerAndADrawerItemNavigates() {
        val binding = activity.binding
        assertTrue(activity.supportActionBar != null && binding.theToolbar.isShown)
        assertEquals(5, binding.navView.menu.size())
        // The drawer's labels, in adapter order.
        val drawer = binding.slider.itemAdapter.adapterItems.map { (it as Nameable).name?.textString.toString() }
        assertEquals(listOf("Explore", "Exclusive", "Search", "Playlists", "Settings"), drawer)

        // Tapping "Settings" closes the drawer and, after the interstitial step, lands on its tab.
        rowWithText(binding.slider.recyclerView, "Settings").performClick()
        // One second of looper time covers the drawer closing, the interstitial step and the
        // navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.navigation_settings, activity.getNavController().currentDestination?.id)
    }

    @Test
    fun downloadedUpdateShowsRestartWhichCompletesTheUpdate() {
        val helper = AppUpdateHelper(activity)
        val fake = FakeAppUpdateManager(activity)
        // Swaps the helper's private manager for the fake, so the update flow runs with no Play
        // Store. It breaks if the field is renamed.
        AppUpdateHelper::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }.set(helper, fake)
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        // The handler runs only when the info task succeeds. The idle below delivers it.
        fake.appUpdateInfo.addOnSuccessListener { UpdateFlowHandler(helper, activity)(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fake.isConfirmationDialogVisible)
        // These steps must come in this order: the fake moves through accept, download start and
        // download complete.
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()

        val action = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        assertEquals("RESTART", action.text.toString())
        action.performClick()
        // RESTART completes the update, which the fake reports as its install splash showing.
        assertTrue(fake.isInstallSplashScreenVisible)
    }

    @Test
    fun playFromHereInALocalPlaylistHandsItsItemsToThePlayerWhichShows() {
        val db = activity.appComponent.database
        // The url makes the item playable. An item without one is left out of the queue (second
        // case below).
        val episode = com.google.android.play.core.appupdate.ItemFields.newItem(com.google.gson.JsonParser.parseString(
            """{"id":"sky-1","title":"Episode 1","url":"http://127.0.0.1:9/sky-1.mp4"}""").asJsonObject, null)
        db.addToLists(activity, episode, listOf(db.getFavorites()), null)
        activity.getNavController().navigate(R.id.action_to_localPlaylistItemsFragment, android.os.Bundle().apply {
            putParcelable("id", db.getFavorites())
            putString("title", "Favorite")
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The visible screen is the primary fragment of the nav host's child manager.
        val detail = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
            as com.example.anime.ui.fragment.top.playlists.LocalPlaylistDetailFragment
        // A tap (through setOnItemClickAction) opens the item's options.
        detail.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var option: View? = null
        // The option sheet shows asynchronously. Up to 100 rounds of 50 ms looper time plus 20 ms
        // real sleep are allowed; if it never appears, option stays null and the loop below fails.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            option = activity.supportFragmentManager.fragments.filterIsInstance<OptionSheet>().firstOrNull()?.view
                ?.let { find(it, "Play from here") } ?: continue
            break
        }
        // Climbs from the label to the clickable row that holds it.
        while (!option!!.isClickable) option = option.parent as View
        option.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The playable items go to the service under "mediaId" (the transport call itself stays in Robolectric).
        assertEquals(listOf("sky-1"), com.example.android.uamp.SessionState.stateCache["mediaId"]!!.map { it.mediaId })
        // An item left out of the queue (here, one with no url) before the tapped one moves the start back with it.
        val play = com.maxkeppeler.sheets.option.Option("Play from here")
        // Two items, tapped at index 1. "sky-0" has no url and is dropped, so the start index
        // moves from 1 to 0.
        com.example.anime.ui.common.PlaylistOptionHandler(play, detail, listOf(com.google.android.play.core.appupdate.ItemFields.newItem(
            com.google.gson.JsonParser.parseString("""{"id":"sky-0","title":"Episode 0"}""").asJsonObject, null), episode), 1)(play)
        assertEquals(0, PlayedTransportControls.extras!!.getInt("BUNDLE_KEY_START_INDEX"))
        // Once the service has set that queue, the activity shows the player.
        com.example.android.uamp.SessionState.stateLiveData.value = com.example.android.uamp.SessionState.stateCache["mediaId"]!! to emptyList()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.flexibleViewController.getCurrentFragment() is com.example.anime.ui.fragment.player.PlayerFragment)
        // SessionState is static; it is cleared so later tests do not start with this queue.
        com.example.android.uamp.SessionState.clearState()
    }

    @Test
    fun aCollapsingSheetLeavesFullscreenUntilTheExtensionsAreReleased() {
        val controller = activity.flexibleViewController
        // Sets fullscreen, collapses the sheet, runs the looper, then returns whether fullscreen
        // survived.
        val collapseInFullscreen = {
            controller.mutableFullscreen.value = true
            controller.mutableSheetState.value = BottomSheetBehavior.STATE_COLLAPSED
            shadowOf(Looper.getMainLooper()).idle()
            controller.isFullscreen()
        }
        // While the extensions are attached, collapsing the sheet turns fullscreen off.
        assertFalse(collapseInFullscreen())
        // Released at teardown, the extensions are detached and the sheet no longer drives fullscreen.
        controller.releaseExtensions(activity)
        assertTrue(collapseInFullscreen())
    }

    /**
     * The first direct child that holds the text anywhere below it. Throws if no row has it.
     */
    private fun rowWithText(list: ViewGroup, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { find(it, text) != null }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text exactly.
     */
    private fun find(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
}
