package com.example.anime.ui.fragment.top.playlists

import androidx.room.m1
import com.android.ui.helper.ViewBindingQuickAdapter
import com.example.anime.databinding.ItemPictureBinding
import com.google.android.play.core.appupdate.d
import kotlin.reflect.full.f

class PlaylistItemAdapter :
    ViewBindingQuickAdapter<m1, ItemPictureBinding>(
        ItemPictureBinding::class
    ) {

    @Override
    override fun  convertBinding(binding: ItemPictureBinding, item: m1) {
        binding.textView.text = d.o(item)
        f.a(binding.imageView, d.i(item))
    }
}
