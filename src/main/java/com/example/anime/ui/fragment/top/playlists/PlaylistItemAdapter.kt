package com.example.anime.ui.fragment.top.playlists

import androidx.room.StoredObject
import com.android.ui.helper.ViewBindingQuickAdapter
import com.example.anime.databinding.ItemPictureBinding
import com.google.android.play.core.appupdate.d
import com.android.ui.helper.loadImage

class PlaylistItemAdapter :
    ViewBindingQuickAdapter<StoredObject, ItemPictureBinding>(
        ItemPictureBinding::class
    ) {

    @Override
    override fun  convertBinding(binding: ItemPictureBinding, item: StoredObject) {
        binding.textView.text = d.o(item)
        binding.imageView.loadImage(d.i(item))
    }
}
