/*
 * List adapter that binds each stored object to a picture row with its aspect ratio tag, image and
 * title. Each row is then compared with the media now playing in the player view model, and the
 * playing row is highlighted while the others get the theme's selectable background.
 */
package com.example.anime.ui.fragment.player

import androidx.room.StoredObject
import com.android.ui.helper.loadImage
import com.android.ui.helper.setLayoutConstraintTag
import com.android.ui.helper.ViewBindingQuickAdapter
import com.animetv.sub.dub.R
import com.example.anime.databinding.ItemPictureBinding
import com.google.android.play.core.appupdate.ItemFields
import com.google.android.play.core.assetpacks.MetadataItem

class MediaItemAdapter(private val fragment: PlayerFragment) :
    ViewBindingQuickAdapter<StoredObject, ItemPictureBinding>(ItemPictureBinding::class) {

    /**
     * Resolved once, on first use, because it needs the adapter's context theme through
     * SelectableBackgroundResolver.
     */
    private val selectableBackground by lazy(SelectableBackgroundResolver(this))

    override fun convertBinding(
        binding: ItemPictureBinding,
        item: StoredObject
    ) {
        binding.imageView.setLayoutConstraintTag(ItemFields.ratio(item))
        binding.imageView.loadImage(ItemFields.image(item))
        binding.textView.text = ItemFields.title(item)
        // Highlight the item that is currently playing
        fragment.viewModel.mediaMetadata.value?.let { nowPlaying ->
            val mediaMetadata = nowPlaying.second
            // When metadata is absent or MetadataItem.from yields null, no background is set at
            // all, so the row keeps the one it already had.
            if (mediaMetadata != null) {
                val correspondingMedia = MetadataItem.from(mediaMetadata)
                if (correspondingMedia != null) {
                    // Items are matched on their hashString; the match gets colorPrimary, the others
                    // get the selectable background.
                    if (item.hashString == correspondingMedia.hashString)
                        binding.root.setBackgroundResource(R.color.colorPrimary)
                    else
                        binding.root.setBackgroundResource(selectableBackground)
                }
            }
        }
    }
}
