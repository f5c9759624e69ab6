/*
 * Binds playlists to rows that show a title and an image, and registers the more button as a child
 * click target. Both convert and convertHolder route to bindItem, so either binding path fills a
 * row the same way.
 */
package com.example.anime.ui.fragment.top.playlists

import android.widget.ImageView
import androidx.room.StoredObject
import com.android.ui.helper.UIABaseViewBindingHolder
import com.android.ui.helper.ViewBindingQuickAdapter
import com.animetv.sub.dub.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.anime.databinding.ItemPlaylistBinding
import com.google.android.play.core.appupdate.ItemFields
import com.android.ui.helper.loadImage

class PlaylistsAdapter : ViewBindingQuickAdapter<StoredObject, ItemPlaylistBinding>(
    ItemPlaylistBinding::class
) {

    init {
        // Without this registration, taps on the more button would not reach the child click
        // action that PlaylistsFragment sets.
        addChildClickViewIds(R.id.more)
    }

    @Override
    override fun  convert(
        holder: BaseViewHolder,
        item: StoredObject
    ) {
        // The holder must be a UIABaseViewBindingHolder, or this cast throws.
        bindItem(
            holder as UIABaseViewBindingHolder,
            item
        )
    }

    @Override
    override fun  convertHolder(holder: UIABaseViewBindingHolder, item: StoredObject) {
        bindItem(holder, item)
    }

    fun bindItem(holder: UIABaseViewBindingHolder, item: StoredObject) {
        (holder.binding!! as ItemPlaylistBinding)
            .title.text = ItemFields.title(item)
        holder.getView<ImageView>(R.id.imageView).loadImage(ItemFields.image(item))
    }
}
