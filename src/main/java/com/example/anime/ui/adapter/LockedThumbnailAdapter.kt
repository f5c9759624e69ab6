/*
 * Binds a StoredObject to a thumbnail cell. The image view gets its layout tag from
 * ItemFields.ratio and its picture from ItemFields.image, and the title goes into the text view. A
 * lock overlay is shown whenever the app component's isAccessible check fails. Both convert
 * overrides go through bindItem.
 */
package com.example.anime.ui.adapter

import android.view.View
import androidx.room.StoredObject
import com.android.ui.helper.UIABaseViewBindingHolder
import com.android.ui.helper.ViewBindingQuickAdapter
import com.android.ui.helper.setLayoutConstraintTag
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.anime.databinding.ItemThumbnailBinding
import com.google.android.play.core.appupdate.ItemFields
import com.android.ui.helper.loadImage
import com.example.anime.common.appComponent

class LockedThumbnailAdapter: ViewBindingQuickAdapter<StoredObject, ItemThumbnailBinding>(ItemThumbnailBinding::class) {
    /**
     * The cast throws ClassCastException for any holder that is not a UIABaseViewBindingHolder.
     */
    override fun convert(holder: BaseViewHolder, item: StoredObject) =
        bindItem(holder as UIABaseViewBindingHolder, item)

    override fun convertHolder(holder: UIABaseViewBindingHolder, item: StoredObject) {
        bindItem(holder, item)
    }

    fun bindItem(holder: UIABaseViewBindingHolder, item: StoredObject) {
        // Throws NullPointerException if the holder has no binding.
        val binding = holder.binding!! as ItemThumbnailBinding
        binding.imageView.apply {
            // The ratio tag is set on the image view itself, so each cell takes its shape from its
            // own item.
            setLayoutConstraintTag(ItemFields.ratio(item))
            loadImage(ItemFields.image(item))
        }
        binding.textView.text = ItemFields.title(item)
        // The lock overlay is hidden for items the user may open
        binding.viewLock.visibility = if (context.appComponent.isAccessible(item)) View.GONE else View.VISIBLE
    }

}
