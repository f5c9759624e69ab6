/*
 * Wraps an ApiResult and extracts its item list once, at construction; a null list throws at that
 * point.
 */
package com.example.anime.ui.fragment.top.foryou

import androidx.room.StoredObject
import com.google.android.api3.ApiResult
import com.google.android.play.core.appupdate.ItemFields

class ForYouResponse(res: ApiResult) : ApiResult(res) {

    val items: List<StoredObject> =
        ItemFields.items(rawData)!!
}
