/*
 * Wraps a track ApiResult and reads every field that TrackLoadedCallback uses from rawData once,
 * at construction.
 */
package com.example.anime.ui.fragment.special

import com.google.android.api3.ApiResult
import com.google.android.gms.internal.consent_sdk.JsonFields
import com.google.android.play.core.appupdate.ItemFields

class TrackResponse(res : ApiResult) : ApiResult(res) {

    /**
     * When ItemFields.items returns null, the !! makes construction throw NullPointerException.
     */
    val items = ItemFields.items(rawData)!!

    val avatarUrl = ItemFields.ratio(rawData)

    val title = ItemFields.title(rawData)

    val subtitle = ItemFields.subtitle(rawData)

    val columns  = ItemFields.columns(rawData)

    val imageUrl : String?

    init {
        val rawJson = rawData.json
        // Fall back to the regular image when no large one is given
        imageUrl = JsonFields.string(rawJson, "largeImage") ?: JsonFields.string(rawJson, "image")
    }
}
