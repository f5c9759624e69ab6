/*
 * On a load failure, ignores the exception and re-prepares the playlist already held in
 * SessionState. It uses the start index from extras, or 0 when that is absent, and the stored
 * reset flag.
 */
package com.example.android.uamp

import android.os.Bundle

class PlaylistLoadFailureHandler(
    private val owner: MusicService,
    private val extras: Bundle?,
    private val resetQueue: Boolean
) : (Exception) -> Unit {
    override operator fun invoke(
        e: Exception
    ) {
        val currentPlaylist = SessionState.stateLiveData.value!!.second
        owner.onPrepareCompletion(
            currentPlaylist,
            extras?.getInt("BUNDLE_KEY_START_INDEX", 0) ?: 0,
            resetQueue,
            extras
        )
    }
}
