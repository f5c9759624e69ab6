package com.example.anime.ui.fragment.playlistitems

import com.google.android.api3.ApiResult
import com.google.android.play.core.appupdate.ItemFields

class PlaylistItemsResult(res: ApiResult) : ApiResult(res) {
    /**
     * Runs before the init block; a null ItemFields.items() result throws NullPointerException.
     */
    val items = ItemFields.items(rawData)!!

    /**
     * Whether the server holds a page after this one; a missing "next" means it does not.
     */
    val hasNext = ItemFields.json(rawData).get("next")?.asBoolean == true

    init {
        ItemFields.columns(rawData)
    }
}
