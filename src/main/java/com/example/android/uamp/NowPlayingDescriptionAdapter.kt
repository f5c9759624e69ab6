/*
 * Gives PlayerNotificationManager the notification's title, subtitle, tap intent and large icon,
 * all read from the session's current metadata through the controller. The large icon is cached
 * per art URI. When the URI changes, the first request returns null and starts a coroutine in the
 * builder's scope. That coroutine fetches the image with Glide on the IO dispatcher and passes it
 * to the manager's callback.
 */
package com.example.android.uamp

import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import com.animetv.sub.dub.R
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NowPlayingDescriptionAdapter(
    private val notificationBuilder: NotificationBuilder,
    private val controller: MediaControllerCompat
) : PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * currentUri holds the art URI of the last request, and currentBitmap holds its loaded image;
     * a null bitmap means the load is pending or produced nothing.
     */
    private var currentUri: Uri? = null
    private var currentBitmap: Bitmap? = null

    override fun createCurrentContentIntent(player: Player): PendingIntent? =
        controller.sessionActivity

    override fun getCurrentContentText(player: Player): CharSequence? =
        controller.metadata?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)

    override fun getCurrentContentTitle(player: Player): CharSequence =
        controller.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: ""

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        val iconUri = controller.metadata?.let {
            it.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)?.let { uri -> Uri.parse(uri) }
        }
        // For example, with two calls for the same URI, the first returns null and starts a load,
        // and the second returns the stored bitmap if that load has finished. With a null URI, no
        // bitmap is ever stored, so every call starts a new, empty load.
        return if (currentUri != iconUri || currentBitmap == null) {

            // Cache the bitmap for the current song so that successive calls to
            // `getCurrentLargeIcon` don't cause the bitmap to be recreated.
            currentUri = iconUri
            // The previous song's bitmap is dropped so it is not returned for this one.
            currentBitmap = null
            notificationBuilder.scope.launch {
                val bitmap = iconUri?.let {
                    resolveUriAsBitmap(it)
                }
                // A load for an art URI that is no longer the current one is dropped.
                if (currentUri != iconUri) return@launch
                currentBitmap = bitmap
                currentBitmap?.let { callback.onBitmap(it) }
            }
            // Null means no icon yet; the coroutine supplies it later through callback.onBitmap.
            null
        } else {
            currentBitmap
        }
    }

    private suspend fun resolveUriAsBitmap(uri: Uri): Bitmap? {
        return withContext(Dispatchers.IO) {
            // Block on downloading artwork.
            val context = notificationBuilder.context
            var bitmap: Bitmap? = null
            // Any Glide failure is printed and swallowed, which leaves bitmap null.
            runCatching {
                bitmap = Glide.with(context)
                    .applyDefaultRequestOptions(AlbumArtOptions.albumArtOptions)
                    .asBitmap()
                    .load(uri.toString())
                    .submit(144, 144)
                    .get()
            }.exceptionOrNull()?.printStackTrace()
            // When Glide yields nothing, the notification icon drawable is decoded instead.
            bitmap = bitmap
                ?: BitmapFactory.decodeResource(notificationBuilder.context.resources, R.drawable.ic_notification)
            bitmap
        }
    }
}
