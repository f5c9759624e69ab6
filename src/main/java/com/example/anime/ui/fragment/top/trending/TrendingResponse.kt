/*
 * Wraps an API result and reads its item list from the JSON, throwing when the list is absent.
 */
package com.example.anime.ui.fragment.top.trending

import com.google.android.api3.ApiResult
import com.google.android.play.core.appupdate.ItemFields

class TrendingResponse(res: ApiResult) : ApiResult(res) {
    val items = ItemFields.items(json)!!
}
