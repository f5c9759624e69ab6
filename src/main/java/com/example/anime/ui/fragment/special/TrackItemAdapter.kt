package com.example.anime.ui.fragment.special

import androidx.room.StoredObject
import com.android.ui.helper.AdapterHelper
import com.example.anime.databinding.ItemTrackEpBinding
import com.google.android.play.core.appupdate.ItemFields

/**
 * Items are cast to StoredObject, so submitting any other type throws a ClassCastException here.
 */
class TrackItemAdapter : AdapterHelper<ItemTrackEpBinding>(ItemTrackEpBinding::class) {

    override fun bindItem(
        binding: ItemTrackEpBinding,
        item: Any
    ) {
        item as StoredObject
        binding.textView.text = ItemFields.title(item)
    }
}
