package com.example.android.uamp

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData

/**
 * The app's one connection to [MusicService]'s media session, through a media browser. The
 * controller exists once the browser is connected; the LiveData fields mirror the session.
 */
class MusicBrowserConnection(context: Context, serviceComponent: ComponentName) {
    /**
     * postValue sets the value later on the main thread, so a reader right after construction may
     * still find none.
     */
    val connected = MutableLiveData<Boolean>().apply { postValue(false) }
    val networkFailure = MutableLiveData<Boolean>().apply { postValue(false) }
    val playbackState = MutableLiveData<PlaybackStateCompat>().apply { postValue(PlaybackDefaults.defaultPlaybackState) }
    val metadata = MutableLiveData<MediaMetadataCompat>().apply { postValue(PlaybackDefaults.defaultMetadata) }
    val repeatMode = MutableLiveData<Int>()
    val shuffleMode = MutableLiveData<Int>()
    val sessionReady = MutableLiveData<Unit>()

    var mediaController: MediaControllerCompat? = null
    /** The same controller, under the names the player screens use. */
    val controller: MediaControllerCompat? get() = mediaController
    val activeSession: MediaControllerCompat? get() = mediaController
    /**
     * Throws before the browser connects; check controller for null first.
     */
    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController!!.transportControls

    /**
     * Created before mediaBrowser, which connects at once and reports to it.
     */
    private val connectionCallback = ControllerCallbackRegistrar(this, context)
    val mediaBrowser = MediaBrowserCompat(context, serviceComponent, connectionCallback, null).apply { connect() }
    val browser: MediaBrowserCompat get() = mediaBrowser

    companion object {
        @Volatile
        private var instance: MusicBrowserConnection? = null

        @JvmStatic
        fun getInstance(context: Context, serviceComponent: ComponentName) =
            instance ?: synchronized(this) {
                instance ?: MusicBrowserConnection(context, serviceComponent).also { instance = it }
            }
    }
}
