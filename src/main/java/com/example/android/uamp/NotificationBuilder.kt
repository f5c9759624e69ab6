/*
 * Sets up the PlayerNotificationManager for the now playing notification, on a channel named after
 * the package and bound to the given session token. Title, text and artwork come from a
 * NowPlayingDescriptionAdapter. The adapter reads the session through its own
 * MediaControllerCompat and launches artwork loads in this object's scope.
 */
package com.example.android.uamp

import android.content.Context
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

import com.animetv.sub.dub.R
import com.google.android.exoplayer2.ui.PlayerNotificationManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class NotificationBuilder(
    val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener
) {
    /**
     * The scope is declared before notificationManager, so it already exists when the adapter
     * receives this. Main means artwork results come back on the main thread, and SupervisorJob
     * keeps one failed load from cancelling the others.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val notificationManager: PlayerNotificationManager =
        PlayerNotificationManager.Builder(context, 45881, "${context.packageName}.media.NOW_PLAYING").also { builder ->
            builder.setChannelDescriptionResourceId(R.string.notification_channel_description)
            builder.setChannelNameResourceId(R.string.notification_channel)
            builder.setMediaDescriptionAdapter(
                NowPlayingDescriptionAdapter(
                    this,
                    MediaControllerCompat(context, sessionToken)
                )
            )
            builder.setNotificationListener(notificationListener)
        }.build().apply {
            setMediaSessionToken(sessionToken)
            setSmallIcon(R.drawable.ic_notification)
            setUseRewindAction(false)
            setUsePlayPauseActions(false)
            setUseFastForwardAction(false)
            setUseStopAction(false)
        }
}
