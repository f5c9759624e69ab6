package com.example.anime.ui.common

object IgnoreErrorAction {

    /**
     * Serves as an error callback; every throwable, null included, is dropped.
     */
    suspend operator fun invoke(error: Throwable?) {
        // Failures are ignored.
    }

}
