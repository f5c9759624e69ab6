package com.example.anime.ui.fragment.top.playlists

import androidx.room.m1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.play.core.appupdate.d
import com.maxkeppeler.sheets.input.w

class RenamePlaylistInputConfig(
    private val playlist: m1,
    private val sheet: w,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
) : (com.maxkeppeler.sheets.input.type.e) -> Unit {
    /**
     * Builds the single text field of the rename sheet, prefilled with the current name.
     */
    override fun invoke(p1: com.maxkeppeler.sheets.input.type.e) {
        p1.b = true
        p1.d = "Type a new name:"

        // Falls back to "Unknown" when the playlist has no readable name, so the prefill is never
        // null.
        val oldName = d.o(playlist) ?: "Unknown"

        // Run the current validation on the prefilled value and report its result
        p1.f?.let { validation -> validation(oldName)?.let { result -> p1.e?.invoke(result) } }
        p1.h = oldName

        // The name validator is installed after the prefill check, so that check still uses the
        // earlier validation.
        p1.f = PlaylistNameValidator

        p1.g = RenamePlaylistCallback(playlist, sheet, adapter, position)
    }

}
