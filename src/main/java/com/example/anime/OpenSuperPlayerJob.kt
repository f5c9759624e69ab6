/*
 * Shows a SuperPlayerFragment for the given stored media id in the flexible view. After a short
 * pause it expands the sheet, unless the calling scope has been cancelled.
 */
package com.example.anime

import android.os.Bundle
import androidx.room.StoredObject
import com.example.anime.ui.fragment.sup.SuperPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class OpenSuperPlayerJob(
    private val activity: MainActivity,
    private val mediaId: StoredObject
) {
    suspend fun execute(scope: CoroutineScope) {
        val fragment = SuperPlayerFragment()
        // A newly created fragment has no arguments yet, so in practice a fresh Bundle is made
        // here.
        val args = fragment.arguments ?: Bundle()
        args.putParcelable("id", mediaId)
        fragment.arguments = args
        activity.flexibleViewController.showFragment(fragment, false)
        // Same 250 ms pause as DelayedSheetExpand before expanding, unless cancelled.
        delay(250)
        if (scope.isActive) {
            activity.flexibleViewController.expandSheet()
        }
    }
}
