package com.example.android.uamp

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState
import androidx.media.MediaBrowserServiceCompat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.room.StoredObject
import com.example.android.uamp.forapp.HaltResultCallback
import com.example.android.uamp.forapp.MusicBrowserViewModel
import com.google.android.api3.ApiResult
import com.google.android.api3.PendingResult
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.thecore.AppContextHolder
import com.google.gson.JsonParser
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowTransportControls

/**
 * The service plays the list stored in SessionState. Media come from a local socket that accepts
 * and never answers, so the player stays buffering and no decoder is needed. Robolectric's media
 * controller does not reach the session, so commands go to the session's callback (what a
 * controller's transport controls reach on a device).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicServiceTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var silent: ServerSocket
    private lateinit var service: MusicService
    private lateinit var session: MediaSessionCompat.Callback

    /**
     * Each id serves as the media id and as the title suffix. The media URI points at the silent
     * socket, so the player keeps buffering.
     */
    private fun entry(id: String) = DownloadEntry(
        StoredObject(JsonParser.parseString("""{"id":"$id","title":"Title $id","image":"http://127.0.0.1/$id.png"}""").asJsonObject),
        id, Uri.parse("http://127.0.0.1:${silent.localPort}/$id.mp4"), "Title $id"
    )

    /**
     * Advances the main looper by 300 ms of virtual time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    private fun play(mediaId: String, ids: List<String>, extras: Bundle) {
        // The cache must hold the list before the session callback looks it up by mediaId.
        SessionState.stateCache[mediaId] = ids.map { entry(it) }
        session.onPlayFromMediaId(mediaId, extras)
        idle()
    }

    private fun sessionField(name: String): Any? {
        // Reads private fields of the support library by name, so this breaks if mImpl, mCallback
        // or mQueue are renamed.
        val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(service.mediaSession)
        var type: Class<*>? = impl.javaClass
        while (type != null) {
            // Walks up the superclasses, because the field may be declared on a parent of the impl
            // class. The subclass's own field wins.
            type.declaredFields.firstOrNull { it.name == name }?.let { return it.apply { isAccessible = true }.get(impl) }
            type = type.superclass
        }
        // Null when no class in the chain declares the field.
        return null
    }

    /**
     * Media ids listed in the player's playlist order.
     */
    private fun playerIds() = (0 until service.exoPlayer.mediaItemCount).map { service.exoPlayer.getMediaItemAt(it).mediaId }

    @Before
    fun setUp() {
        AppContextHolder.context = app
        // Left by other tests in this sandbox: no supervisor check, no application hook here.
        NowPlayingSupervisor.worker = null
        NowPlayingSupervisor.viewModel = null
        // Cleared so that no application hook runs during these tests.
        MusicService.hooks.clear()
        // Port 0 picks a free port. The socket is never read from, so no answer is ever sent.
        silent = ServerSocket(0)
        service = Robolectric.buildService(MusicService::class.java).create().get()
        // Every command in these tests goes straight to this callback.
        session = sessionField("mCallback") as MediaSessionCompat.Callback
        // Each test starts with a and b queued, playing from index 0.
        play("mediaId", listOf("a", "b"), Bundle().apply { putInt("BUNDLE_KEY_START_INDEX", 0) })
    }

    @After
    fun tearDown() {
        service.onDestroy()
        // The state is posted; it must land before the looper is reset for the next test.
        SessionState.clearState()
        shadowOf(Looper.getMainLooper()).idle()
        // Closed last, after the service that connected to it is gone.
        silent.close()
    }

    @Test
    fun playingAListSetsQueueAndNotificationAndNextMovesOn() {
        assertEquals(listOf("a", "b"), playerIds())
        @Suppress("UNCHECKED_CAST")
        val queue = sessionField("mQueue") as List<MediaSessionCompat.QueueItem>
        assertEquals(listOf("a", "b"), queue.map { it.description.mediaId })
        assertEquals(45881, shadowOf(service).lastForegroundNotificationId)
        session.onSkipToNext()
        idle()
        // Index 1 is b, the second queued item.
        assertEquals(1, service.exoPlayer.currentMediaItemIndex)
    }

    @Test
    fun playNextKeepsQueueAndSessionStateInTheSameOrder() {
        // Up next inserts after the current item: [a, b] plus [c, d] at index 0 gives [a, c, d,
        // b].
        play("next", listOf("c", "d"), Bundle().apply { putBoolean("BUNDLE_KEY_IS_UP_NEXT", true) })
        assertEquals(listOf("a", "c", "d", "b"), playerIds())
        // second holds the session queue and first holds the stored entries. Both must follow the
        // player's order.
        assertEquals(playerIds(), SessionState.stateLiveData.value!!.second.map { it.description.mediaId })
        assertEquals(playerIds(), SessionState.stateLiveData.value!!.first.map { it.mediaId })
    }

    /** An item with no media URI is still described; metadata with no art URI gives no icon. */
    @Test
    fun itemWithoutMediaUriOrArtUriDoesNotCrashTheSessionOrNotification() {
        // The entry has a null media URI, and its JSON has no image.
        SessionState.stateCache["bare"] = listOf(DownloadEntry(StoredObject(JsonParser.parseString("""{"id":"e"}""").asJsonObject), "e", null, "Title e"))
        session.onPlayFromMediaId("bare", Bundle())
        idle()
        @Suppress("UNCHECKED_CAST")
        val queue = sessionField("mQueue") as List<MediaSessionCompat.QueueItem>
        assertEquals(listOf<Pair<String?, Uri?>>("e" to null), queue.map { it.description.mediaId to it.description.mediaUri })

        val controller = MediaControllerCompat(app, service.mediaSession.sessionToken)
        // The metadata is set through the shadow, because the controller does not reach the
        // session. It carries a title but no art URI.
        Shadow.extract<ShadowMediaController>(controller.mediaController as MediaController)
            .setMetadata(MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Title e").build().mediaMetadata as MediaMetadata)
        // BitmapCallback's constructor is not public, so reflection builds one.
        val callback = PlayerNotificationManager.BitmapCallback::class.java.getDeclaredConstructor(PlayerNotificationManager::class.java, Int::class.java)
            .apply { isAccessible = true }.newInstance(service.notificationBuilder!!.notificationManager, 0)
        assertNull(NowPlayingDescriptionAdapter(service.notificationBuilder!!, controller).getCurrentLargeIcon(service.exoPlayer, callback))
    }

    @Test
    fun haltStopsTheServiceAndClearsTheSession() {
        // HALT is sent with the app's halt callback, as a controller would send it.
        session.onCommand("HALT", null, ResultCallbackReceiver(HaltResultCallback, Handler(Looper.getMainLooper())))
        idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(0, service.exoPlayer.mediaItemCount)
        assertTrue(SessionState.stateLiveData.value!!.first.isEmpty())
    }

    /** The connection reaches the service through the media browser; Robolectric's transport
     * controls record what the app sends to the session. */
    @Test
    fun supervisorAnswerOtherThanTrueOrAFailurePauses() {
        val component = ComponentName(app, MusicService::class.java)
        // Binds the browser to this service instance instead of a real binder.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)))
        val connection = MusicBrowserConnection(app, component)
        NowPlayingSupervisor.viewModel = MusicBrowserViewModel(connection)
        idle()
        // The connection completes only after the looper has run.
        assertEquals(true, connection.connected.value)
        // Marked as playing, so a pause decision has something to pause.
        connection.playbackState.value = PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 0L, 1f).build()
        val controls = (connection.mediaController!!.mediaController as MediaController).transportControls
        val sent = { Shadow.extract<ShadowTransportControls>(controls).lastPerformedAction }
        val answer = { json: String -> SupervisorResponse(ApiResult(StoredObject(JsonParser.parseString(json).asJsonObject))) }

        ResponseListener().onSuccess(PendingResult(), answer("""{"supervisor":true}"""))
        // 0 means no action was sent, so an answer of true keeps playback going.
        assertEquals(0L, sent())
        ResponseListener().onSuccess(PendingResult(), answer("""{"supervisor":false}"""))
        assertEquals(PlaybackState.ACTION_PAUSE, sent())
        // Makes PLAY the last action, so the PAUSE seen next can only come from the failure.
        controls.play()
        ResponseListener().onFailure(PendingResult(), Exception("offline"))
        assertEquals(PlaybackState.ACTION_PAUSE, sent())
        // Reset so that later tests see no view model.
        NowPlayingSupervisor.viewModel = null
    }
}
