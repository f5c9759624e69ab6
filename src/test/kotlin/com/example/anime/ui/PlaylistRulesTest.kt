package com.example.anime.ui

import com.example.anime.ui.fragment.playlistitems.SearchParamsBuilder
import com.example.anime.ui.fragment.top.playlists.playlistTitleValidator
import com.google.android.play.core.appupdate.ItemFields
import com.maxkeppeler.sheets.input.ValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test

class PlaylistRulesTest {

    @Test
    fun emptyOrBlankPlaylistTitleIsRefused() {
        // Spaces and tabs alone count as empty.
        assertEquals(ValidationResult(false, "Required"), playlistTitleValidator(""))
        assertEquals(ValidationResult(false, "Required"), playlistTitleValidator("  \t"))
        // Surrounding spaces do not make a title invalid.
        assertEquals(ValidationResult(true, null), playlistTitleValidator(" Watch later "))
    }

    @Test
    fun searchAsksForThePlaylistInSearchForm() {
        // No json is given; the item is built from the search parameters.
        val params = ItemFields.newItem(null, SearchParamsBuilder("sky harbor"))
        // The whole JSON string is compared, so the key order matters too.
        assertEquals("""{"id":"sky harbor","type":"search"}""", params.json.toString())
    }
}
