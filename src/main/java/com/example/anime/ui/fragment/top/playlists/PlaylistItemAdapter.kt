/*
 * Binds each StoredObject of a playlist to a picture row, putting its title in the text view and
 * loading its image into the image view.
 */
package com.example.anime.ui.fragment.top.playlists

import androidx.room.StoredObject
import com.android.ui.helper.ViewBindingQuickAdapter
import com.example.anime.databinding.ItemPictureBinding
import com.google.android.play.core.appupdate.ItemFields
import com.android.ui.helper.loadImage

class PlaylistItemAdapter :
    ViewBindingQuickAdapter<StoredObject, ItemPictureBinding>(
        ItemPictureBinding::class
    ) {

    @Override
    override fun  convertBinding(binding: ItemPictureBinding, item: StoredObject) {
        binding.textView.text = ItemFields.title(item)
        binding.imageView.loadImage(ItemFields.image(item))
    }
}
