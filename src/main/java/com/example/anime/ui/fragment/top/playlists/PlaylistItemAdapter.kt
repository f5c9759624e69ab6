package com.example.anime.ui.fragment.top.playlists

import androidx.room.m1
import com.android.ui.helper.ViewBindingQuickAdapter
import com.example.anime.databinding.ItemPictureBinding
import com.google.android.play.core.appupdate.ItemFields
import com.android.ui.helper.loadImage

class PlaylistItemAdapter :
    ViewBindingQuickAdapter<m1, ItemPictureBinding>(
        ItemPictureBinding::class
    ) {

    @Override
    override fun  convertBinding(binding: ItemPictureBinding, item: m1) {
        binding.textView.text = ItemFields.title(item)
        binding.imageView.loadImage(ItemFields.image(item))
    }
}
