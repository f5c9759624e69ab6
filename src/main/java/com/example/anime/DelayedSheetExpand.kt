package com.example.anime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Expands the activity's sheet a quarter second after being run.
 */
class DelayedSheetExpand(
    private val activity: MainActivity
) {
    suspend fun execute(scope: CoroutineScope) {
        // Waits 250 ms before expanding the sheet; skipped if the scope was cancelled meanwhile.
        delay(250)
        if (scope.isActive) {
            activity.flexibleViewController.expandSheet()
        }
    }
}
