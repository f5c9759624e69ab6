/*
 * Wraps an episode ApiResult. The episode list is mandatory, and index, read through
 * ItemFields.columns, is used as the grid's column count.
 */
package com.example.anime.ui.fragment.sup

import com.google.android.api3.ApiResult
import com.google.android.play.core.appupdate.ItemFields

class EpisodeResponse(res : ApiResult) : ApiResult(res) {

    val episodes = ItemFields.items(rawData)!!
    val index = ItemFields.columns(rawData)
    val title = ItemFields.title(rawData)
    val subtitle = ItemFields.subtitle(rawData)
}
