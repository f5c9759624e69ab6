package com.example.anime.ui.fragment.playlistitems

import com.google.android.api3.ApiResult
import com.google.android.play.core.appupdate.f
import com.google.android.play.core.appupdate.j

class PlaylistItemsResult(res: ApiResult) : ApiResult(res) {
    /**
     * Runs before the init block; a null j() result throws NullPointerException.
     */
    val items = rawData.j()!!

    init {
        rawData.f()
    }
}
