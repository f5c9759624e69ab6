package com.example.android.uamp

import android.content.Context
import android.os.Handler
import android.os.RemoteException
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log

class ControllerCallbackRegistrar(private val state: MusicServiceConnection2, private val context: Context) : android.support.v4.media.d() {

    /**
     * Once connected, creates a controller for the browser's session token and
     * registers a [MediaControllerCallback] on it.
     */
    override fun a() {
        val browserImpl = state.mediaBrowser.a
        // The token is built once and reused on later connections. A null session token leaves it
        // null.
        if (browserImpl.i == null) {
            val sessionToken = browserImpl.b.sessionToken
            browserImpl.i = if (sessionToken != null) MediaSessionCompat.Token(sessionToken, null) else null
        }
        val controller = android.support.v4.media.session.t(context, browserImpl.i)
        val callback: android.support.v4.media.session.j = MediaControllerCallback(state)
        // A duplicate registration only logs, but the controller is still stored and connected is
        // still set to true.
        if (controller.b.putIfAbsent(callback, true) != null) {
            Log.w("MediaControllerCompat", "the callback has already been registered")
        } else {
            // Handler() binds to the current thread's looper and fails on a thread without one.
            val handler = Handler()
            callback.b = android.support.v4.media.session.h(callback, handler.looper).apply { a = true }
            val controllerImpl = controller.a
            controllerImpl.a.registerCallback(callback.a, handler)
            // Attach to the session's extra binder when it is available, otherwise keep the callback pending.
            synchronized(controllerImpl.b) {
                if (controllerImpl.e.a() != null) {
                    val stub = android.support.v4.media.session.k(callback)
                    controllerImpl.d.put(callback, stub)
                    callback.c = stub
                    try {
                        controllerImpl.e.a().I(stub)
                        callback.h(13, null, null)
                    } catch (e: RemoteException) {
                        Log.e("MediaControllerCompat", "Dead object in registerCallback.", e)
                    }
                } else {
                    callback.c = null
                    // Callbacks kept here wait until the extra binder becomes available.
                    controllerImpl.c.add(callback)
                }
            }
        }
        state.mediaController = controller
        state.connected.i(true)
    }

    /**
     * Both of these callbacks report the connection as down.
     */
    override fun b() {
        state.connected.i(false)
    }

    override fun c() {
        state.connected.i(false)
    }

}
