package com.example.anime.ui.fragment.player

import androidx.room.StoredObject
import com.google.android.api3.ApiResult
import com.google.android.play.core.appupdate.ItemFields

class NextResponse(res: ApiResult) : ApiResult(res) {

    val mediaItems: List<StoredObject>

    init {
        // Throws if ItemFields.items returns null, so the response cannot be constructed.
        mediaItems = ItemFields.items(rawData)!!
        ItemFields.columns(rawData)
    }

}
