package com.example.anime.ui.fragment.playlistitems

import com.google.android.api3.ApiResult
import com.google.android.play.core.appupdate.d

class PlaylistItemsResult(res: ApiResult) : ApiResult(res) {
    /**
     * Runs before the init block; a null d.j() result throws NullPointerException.
     */
    val items = d.j(rawData)!!

    /**
     * Whether the server holds a page after this one; a missing "next" means it does not.
     */
    val hasNext = d.l(rawData).get("next")?.asBoolean == true

    init {
        d.f(rawData)
    }
}
