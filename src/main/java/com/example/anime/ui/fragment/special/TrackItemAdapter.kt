package com.example.anime.ui.fragment.special

import androidx.room.m1
import com.android.ui.helper.AdapterHelper
import com.example.anime.databinding.ItemTrackEpBinding
import com.google.android.play.core.appupdate.ItemFields

/**
 * Items are cast to m1, so submitting any other type throws a ClassCastException here.
 */
class TrackItemAdapter : AdapterHelper<ItemTrackEpBinding>(ItemTrackEpBinding::class) {

    override fun bindItem(
        binding: ItemTrackEpBinding,
        item: Any
    ) {
        item as m1
        binding.textView.text = ItemFields.title(item)
    }
}
