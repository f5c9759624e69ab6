/*
 * Accepts any title that is not blank; an empty or whitespace-only title such as "  " fails with
 * "Required".
 */
package com.example.anime.ui.fragment.top.playlists

import com.maxkeppeler.sheets.input.ValidationResult

val playlistTitleValidator: (CharSequence) -> ValidationResult =
    { newTitle: CharSequence ->
        ValidationResult(newTitle.isNotBlank(), if (newTitle.isBlank()) "Required" else null)
    }
