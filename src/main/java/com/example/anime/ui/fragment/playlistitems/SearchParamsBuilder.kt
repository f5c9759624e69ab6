/*
 * Writes the search id and the type "search" into a request's JSON parameters, replacing any
 * existing "id" or "type".
 */
package com.example.anime.ui.fragment.playlistitems

import androidx.room.StoredObject

class SearchParamsBuilder(private val searchId: String) : (StoredObject) -> Unit {

    override fun invoke(params: StoredObject) {
        params.json.addProperty("id", searchId)
        params.json.addProperty("type", "search")
    }

}
