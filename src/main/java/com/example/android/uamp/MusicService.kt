package com.example.android.uamp

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.upstream.DataSource

/**
 * Plays the session queue in the background. Media browser clients connect through the browser
 * service; the on-screen player binds with the "GET_PLAYER" action and gets the player itself.
 */
open class MusicService : MediaBrowserServiceCompat() {
    var notificationBuilder: NotificationBuilder? = null
    lateinit var mediaSession: MediaSessionCompat
    lateinit var mediaSessionConnector: MediaSessionConnector

    val playerListener = PlayerEventListener(this)
    /**
     * One factory for every source of this service, so lazy URLs share the resolver cache.
     */
    val dataSourceFactoryProvider: DataSource.Factory by lazy(DataSourceFactoryProvider(this))
    val exoPlayer: ExoPlayer by lazy(ExoPlayerFactory(this))
    val player: Player get() = exoPlayer

    /**
     * Replaces the queue with the given list; the preparer calls it once SessionState holds it.
     */
    val onPrepareCompletion = PlaylistReplacer(this)

    override fun onCreate() {
        super.onCreate()
        // Tapping the session opens the launch activity; null when the package has no launcher
        // intent.
        val sessionActivity = packageManager?.getLaunchIntentForPackage(packageName)?.let {
            android.app.PendingIntent.getActivity(this, 0, it, android.app.PendingIntent.FLAG_IMMUTABLE)
        }
        mediaSession = MediaSessionCompat(this, "MusicService").apply {
            setSessionActivity(sessionActivity)
            isActive = true
        }
        // Browser clients can connect only after the session token is set.
        sessionToken = mediaSession.sessionToken
        notificationBuilder = NotificationBuilder(this, mediaSession.sessionToken, NotificationServiceBridge(this))
        // Preparing replaces the queue with SessionState's list, starting at
        // BUNDLE_KEY_START_INDEX, which is 0 when absent.
        val preparer = UampPlaybackPreparer(mediaSession, { playWhenReady, extras ->
            onPrepareCompletion(
                SessionState.stateLiveData.value?.second ?: emptyList(),
                extras?.getInt("BUNDLE_KEY_START_INDEX", 0) ?: 0,
                playWhenReady,
                extras
            )
        }, PlaylistInserter(this))
        mediaSessionConnector = MediaSessionConnector(mediaSession).also {
            it.setPlaybackPreparer(preparer)
            it.setQueueNavigator(preparer)
            it.registerCustomCommandReceiver(MusicServiceCommandCallback(this))
            // The player is attached last, after the preparer, navigator and command receiver are
            // in place.
            it.setPlayer(exoPlayer)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Only GET_PLAYER gets the in-process binder; every other intent gets the browser service
        // binder.
        if (intent?.action == "GET_PLAYER") return MusicBinder(this)
        return super.onBind(intent)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Playback stops when the app's task is removed.
        exoPlayer.stop()
    }

    override fun onDestroy() {
        // The notification lets go of the player before the session and the player are released.
        notificationBuilder?.notificationManager?.setPlayer(null)
        notificationBuilder = null
        mediaSession.run {
            isActive = false
            release()
        }
        exoPlayer.removeListener(playerListener)
        exoPlayer.release()
        super.onDestroy()
    }

    /**
     * Every client gets the same root, "mediaId", whatever its package.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        BrowserRoot("mediaId", null)

    /**
     * The only browsable node is the current queue.
     */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // Any other parent gets null, which the browser library reports to the client as a
        // failure.
        val items = if (parentId == "mediaId") {
            (SessionState.stateLiveData.value?.second ?: emptyList()).map {
                MediaBrowserCompat.MediaItem(it.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
            }.toMutableList()
        } else null
        result.sendResult(items)
    }

    companion object {
        /** Told of every media item that starts; the application adds its hook here. */
        @JvmField val hooks: MutableCollection<ServiceHook> = java.util.concurrent.CopyOnWriteArrayList()
        /**
         * Iterating needs the list's own lock, as for any synchronized wrapper.
         */
        @JvmField val playbackErrors: MutableList<PlaybackException> = java.util.Collections.synchronizedList(ArrayList())
    }
}
