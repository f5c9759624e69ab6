/*
 * Collapses the main bottom sheet, recording STATE_COLLAPSED in the controller's sheet-state
 * LiveData and applying it to the behavior directly.
 */
package com.example.anime

import com.google.android.material.bottomsheet.BottomSheetBehavior

class CollapseBottomSheetTask(private val activity: MainActivity) {

    suspend fun run() {
        activity.flexibleViewController.also { controller ->
            controller.mutableSheetState.postValue(BottomSheetBehavior.STATE_COLLAPSED)
            controller.coordinator.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

}
