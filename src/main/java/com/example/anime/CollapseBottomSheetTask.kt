package com.example.anime

class CollapseBottomSheetTask(private val activity: MainActivity) {

    suspend fun run() {
        activity.flexibleViewController.also { controller ->
            controller.b.i(4)
            controller.a.bottomSheetBehavior.C(4)
        }
    }

}
