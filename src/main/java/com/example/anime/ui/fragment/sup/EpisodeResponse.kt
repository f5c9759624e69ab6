package com.example.anime.ui.fragment.sup

import com.google.android.api3.ApiResult
import com.google.android.play.core.appupdate.d

class EpisodeResponse(res : ApiResult) : ApiResult(res) {

    /**
     * Throws at construction if the episode list is missing.
     */
    val episodes = d.j(rawData)!!
    val index = d.f(rawData)
    val title = d.o(rawData)
    val subtitle = d.n(rawData)
}
