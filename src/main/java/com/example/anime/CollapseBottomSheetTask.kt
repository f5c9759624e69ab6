package com.example.anime

class CollapseBottomSheetTask(private val activity: MainActivity) {

    suspend fun run() {
        activity.flexibleViewController.also { controller ->
            controller.mutableSheetState.postValue(4)
            controller.coordinator.bottomSheetBehavior.state = 4
        }
    }

}
