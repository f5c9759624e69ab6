package com.example.anime.ui.fragment.player

import android.graphics.BitmapFactory
import android.util.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Reads the artwork's width and height off the main thread and stores them as the fragment's
 * default size.
 */
class LoadSizeCoroutine(
    private val currentFragment: PlayerFragment,
    private val bytes: ByteArray,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        currentFragment.defaultSize =
            withContext(
                Dispatchers.Default,
            ) {
                // If the bytes cannot be decoded this call returns null and reading its width
                // is skipped, keeping the previous size.
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    ?: return@withContext currentFragment.defaultSize
                Size(bitmap.width, bitmap.height)
            }
        // The video size is only updated if the scope is still active after the decode.
        if (coroutineScope.isActive) {
            currentFragment.updateVideoSizeFromArtwork()
        }
    }
}
