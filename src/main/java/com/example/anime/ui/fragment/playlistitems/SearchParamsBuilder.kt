package com.example.anime.ui.fragment.playlistitems

import androidx.room.m1

class SearchParamsBuilder(private val searchId: String) : (m1) -> Unit {

    /**
     * Every call writes the given id plus the fixed type "search".
     */
    override fun invoke(params: m1) {
        params.a.addProperty("id", searchId)
        params.a.addProperty("type", "search")
    }

}
