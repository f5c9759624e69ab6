/*
 * Routes LiveData changes to a target chosen by kind. Kind INITIAL_STATE treats values as playback
 * state and publishes a now-playing pair. Kind 1 treats them as metadata and publishes them. Any
 * other kind treats the target as a PermissionRequester and the value as a pair. The casts are
 * unchecked, so the target and value types must match the kind.
 */
package com.example.android.uamp.forapp

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.Observer
import com.example.android.uamp.PlaybackDefaults
import com.google.android.thecore.PermissionRequester
import com.google.android.thecore.UniqueIds

class ForwardingObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            MusicBrowserViewModel.INITIAL_STATE -> {
                val musicBrowserViewModel = target as MusicBrowserViewModel
                // Update the now playing information based on state.
                val playbackState = value as PlaybackStateCompat? ?: PlaybackDefaults.defaultPlaybackState
                // The pair takes whatever metadata the connection holds at this moment, so it
                // refreshes when playback state changes but not when only metadata does.
                val metadataCompat = musicBrowserViewModel.connection.metadata.value ?: PlaybackDefaults.defaultMetadata
                // Ensure the metadata isn't blank.
                if (metadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != null) {
                    musicBrowserViewModel.nowPlaying.value = Pair(playbackState, metadataCompat)
                }
            }
            1 -> {
                val musicBrowserViewModel = target as MusicBrowserViewModel
                // Update the MutableLiveData for metadata.
                val metadataValue = value as MediaMetadataCompat? ?: PlaybackDefaults.defaultMetadata
                // A null value falls back to the default metadata, which is published only if it
                // carries a media ID.
                if (metadataValue.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != null) {
                    musicBrowserViewModel.metadata.value = metadataValue
                }
            }
            else -> {
                val permissionRequester = target as PermissionRequester
                val result = value as Pair<*, *>?
                if (result != null && (result.first as Number).toInt() == UniqueIds.uniqueId) {
                    val exc = result.second as Exception
                }
            }
        }
    }
}
