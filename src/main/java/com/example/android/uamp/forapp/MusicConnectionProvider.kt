/*
 * Builds a MusicViewModelFactory around the MusicBrowserConnection that getInstance returns for
 * the MusicService component.
 */
package com.example.android.uamp.forapp

import android.content.ComponentName
import android.content.Context
import com.example.android.uamp.MusicService
import com.example.android.uamp.MusicBrowserConnection

object MusicConnectionProvider {
    fun getFactory(context: Context): MusicViewModelFactory {
        // Any context passed in, such as an activity, is reduced to its application context before
        // use.
        val applicationContext = context.applicationContext
        val musicServiceConnection = MusicBrowserConnection.getInstance(
            applicationContext,
            ComponentName(applicationContext, MusicService::class.java)
        )
        return MusicViewModelFactory(musicServiceConnection)
    }
}
