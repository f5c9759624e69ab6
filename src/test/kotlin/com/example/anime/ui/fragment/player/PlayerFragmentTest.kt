package com.example.anime.ui.fragment.player

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaController
import android.media.session.PlaybackState
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.coordinatorlayout.widget.FlexibleViewController
import androidx.coordinatorlayout.widget.FocusAwareCoordinator
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.media.MediaBrowserServiceCompat
import androidx.room.StoredObject
import com.animetv.sub.dub.R
import com.example.anime.StartApplication
import com.example.android.uamp.DownloadEntry
import com.example.android.uamp.MusicService
import com.example.android.uamp.NowPlayingSupervisor
import com.example.android.uamp.SessionState
import com.example.android.uamp.forapp.MusicBrowserViewModel
import com.example.android.uamp.forapp.MusicConnectionProvider
import com.google.android.thecore.AppContextHolder
import com.google.gson.JsonParser
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowTransportControls

/** The on-screen player: the service's player reaches the fragment's view through the GET_PLAYER bind. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox, as MainActivityTest: the app singletons it starts stay out of other tests.
@Config(application = StartApplication::class, instrumentedPackages = ["com.example.anime.player"])
class PlayerFragmentTest {
    @Test
    fun aQueueSetThroughTheServiceShowsItsPlayerWhoseControlsWorkUntilItCloses() {
        // These singletons are set or cleared before the service is built, so the service starts
        // with this app as its context, no view model and no hooks.
        val app: Application = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        NowPlayingSupervisor.viewModel = null
        MusicService.hooks.clear()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        val component = ComponentName(app, MusicService::class.java)
        // Robolectric's bindService hands back the binder registered here. The media-browser
        // interface gets the binder onBind returns for that action.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        val getPlayer = Intent(app, MusicService::class.java).setAction("GET_PLAYER")
        // The GET_PLAYER intent is registered on its own, with the binder onBind returns for that
        // action, so a bind with it reaches the same service instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(getPlayer, component, service.onBind(getPlayer))
        // The theme is set on the bare activity before setup(), so it is in place when onCreate
        // runs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // This is built from the activity's store, so any later lookup of this class from the same
        // activity gets this instance.
        val viewModel = ViewModelProvider(activity, MusicConnectionProvider.getFactory(activity))[MusicBrowserViewModel::class.java]
        val coordinator = FocusAwareCoordinator(activity)
        coordinator.addView(FragmentContainerView(activity).apply { id = R.id.fragmentContainerView },
            CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        activity.setContentView(coordinator)
        val fragment = PlayerFragment()
        val controller = FlexibleViewController(coordinator, activity).also { it.showFragment(fragment, false) }

        SessionState.stateCache["mediaId"] = listOf("a", "b").map {
            DownloadEntry(StoredObject(JsonParser.parseString("""{"id":"$it","title":"$it"}""").asJsonObject), it, Uri.parse("http://127.0.0.1:9/$it.mp4"), it)
        }
        // The session's callback is reached through its implementation by reflection, so the play
        // request goes straight to what the service registered.
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(service.mediaSession)
        val callback = impl.javaClass.getMethod("getCallback").apply { isAccessible = true }.invoke(impl) as MediaSessionCompat.Callback
        // Start index 0 makes "a" the playing item, which the favourite, title and queue checks
        // below rely on.
        callback.onPlayFromMediaId("mediaId", Bundle().apply { putInt("BUNDLE_KEY_START_INDEX", 0) })
        // This gives the posted work for preparing the queue and binding the view 500 ms of
        // main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // This must be the very instance the service owns, not a second player.
        assertSame(service.exoPlayer, PlayerFragment.requireBinding(fragment).playerView.player)
        assertEquals(2, service.exoPlayer.mediaItemCount)

        val connection = viewModel.musicServiceConnection
        // As with the metadata below, the session's state is copied into the connection by hand.
        connection.playbackState.value = service.mediaSession.controller.playbackState
        PlayerFragment.requireBinding(fragment).viewNext.performClick()
        val controls = (connection.mediaController!!.mediaController as MediaController).transportControls
        assertEquals(PlaybackState.ACTION_SKIP_TO_NEXT, Shadow.extract<ShadowTransportControls>(controls).lastPerformedAction)

        // The heart puts the item playing into Favorite and then shows full.
        val db = fragment.database
        // The metadata of the item playing, as the session gives it (Robolectric's controller passes none on).
        connection.metadata.value = SessionState.stateLiveData.value!!.second[0]
        connection.playbackState.value = service.mediaSession.controller.playbackState
        PlayerFragment.requireBinding(fragment).viewFav.performClick()
        // The no-op observer keeps the LiveData active so its value is filled in.
        val favorites = db.observeItems(db.getFavorites()).also { it.observeForever { } }
        val heart = { shadowOf(PlayerFragment.requireBinding(fragment).imageViewFav.drawable).createdFromResId }
        // The write completes off the main thread. Each pass advances the looper 50 ms and sleeps
        // 20 ms of real time, for at most 100 passes. Once both conditions hold, the remaining
        // passes do nothing.
        for (i in 0 until 100) if (favorites.value?.size != 1 || heart() != R.drawable.ic_fav_full) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertEquals("a", favorites.value!!.single().json.get("id").asString)
        assertEquals(R.drawable.ic_fav_full, heart())
        // The mini player names the item playing.
        assertEquals("a", PlayerFragment.requireBinding(fragment).titleTextViewMini.text.toString())

        // The queue list shows the session's items; play/pause pauses what plays.
        assertEquals(listOf("a", "b"), fragment.adapter.data.map { (it as StoredObject).json.get("title").asString })
        // The state must read PLAYING for the button to send a pause rather than a play.
        connection.playbackState.value = PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 0, 1f).build()
        PlayerFragment.requireBinding(fragment).viewPlayOrPause.performClick()
        assertEquals(PlaybackState.ACTION_PAUSE, Shadow.extract<ShadowTransportControls>(controls).lastPerformedAction)

        // A drag on the time bar seeks where it ends and shows that time.
        val bar = PlayerFragment.requireBinding(fragment).timeBar
        // 65_000 ms is 65 s, shown as 01:05 in minutes and seconds.
        fragment.exoPlayerHelper!!.onScrubStop(bar, 65_000, false)
        assertEquals(65_000, service.exoPlayer.currentPosition)
        assertEquals("01:05", PlayerFragment.requireBinding(fragment).textViewStart.text.toString())

        // PiP takes the activity into picture-in-picture where the device has it.
        shadowOf(activity.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        PlayerFragment.requireBinding(fragment).viewPiP.performClick()
        assertEquals(true, activity.isInPictureInPictureMode)

        // Closing the player clears the session's queue (the HALT it sends stays in Robolectric).
        controller.hideFragment()
        // This runs the posted fragment transaction and the queue clearing before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, controller.getCurrentFragment())
        assertEquals(emptyList<DownloadEntry>(), SessionState.stateLiveData.value!!.first)
        // The service is destroyed by hand, and the looper is idled so its teardown work runs in
        // this test.
        service.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
