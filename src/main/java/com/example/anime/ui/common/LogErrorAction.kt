/*
 * Error callback that AddToPlaylistsCallback passes to addToLists. A null error returns at once.
 */
package com.example.anime.ui.common

object LogErrorAction {

    suspend operator fun invoke(error: Throwable?) {
        if (error == null) return
    }

}
