package com.example.android.uamp

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat

class ControllerCallbackRegistrar(private val state: MusicBrowserConnection, private val context: Context) : MediaBrowserCompat.ConnectionCallback() {

    /**
     * Once connected, creates a controller for the browser's session token and
     * registers a [MediaControllerCallback] on it.
     */
    override fun onConnected() {
        // The browser's session token names the session the controller talks to.
        val controller = MediaControllerCompat(context, state.mediaBrowser.sessionToken)
        // registerCallback binds to the current thread's looper.
        controller.registerCallback(MediaControllerCallback(state))
        state.mediaController = controller
        state.connected.postValue(true)
    }

    /**
     * Both of these callbacks report the connection as down.
     */
    override fun onConnectionSuspended() {
        state.connected.postValue(false)
    }

    override fun onConnectionFailed() {
        state.connected.postValue(false)
    }

}
