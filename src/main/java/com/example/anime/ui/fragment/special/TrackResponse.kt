package com.example.anime.ui.fragment.special

import com.google.android.api3.ApiResult
import com.google.android.gms.internal.consent_sdk.m1
import com.google.android.play.core.appupdate.d

class TrackResponse(res : ApiResult) : ApiResult(res) {

    /**
     * Throws at construction if no item list is present, so a response without items never reaches
     * the callbacks.
     */
    val items = d.j(rawData)!!

    val avatarUrl = d.h(rawData)

    val title = d.o(rawData)

    val subtitle = d.n(rawData)

    val columns  = d.f(rawData)

    val imageUrl : String?

    init {
        val d = rawData.json
        // Fall back to the regular image when no large one is given
        imageUrl = m1.h(d, "largeImage") ?: m1.h(d, "image")
    }
}
