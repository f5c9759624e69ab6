/*
 * Binds a StoredObject to a picture cell with an image sized by the item's ratio tag and a title.
 * It is the same flow as LockedThumbnailAdapter but has no lock overlay or access check. Both
 * convert overrides go through bindItem.
 */
package com.example.anime.ui.adapter

import androidx.room.StoredObject
import com.android.ui.helper.UIABaseViewBindingHolder
import com.android.ui.helper.ViewBindingQuickAdapter
import com.android.ui.helper.setLayoutConstraintTag
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.anime.databinding.ItemPictureBinding
import com.google.android.play.core.appupdate.ItemFields
import com.android.ui.helper.loadImage

class ThumbnailAdapter: ViewBindingQuickAdapter<StoredObject, ItemPictureBinding>(ItemPictureBinding::class) {
    /**
     * The cast throws ClassCastException for other holder types.
     */
    override fun convert(holder: BaseViewHolder, item: StoredObject) =
        bindItem(holder as UIABaseViewBindingHolder, item)

    override fun convertHolder(holder: UIABaseViewBindingHolder, item: StoredObject) {
        bindItem(holder, item)
    }

    fun bindItem(holder: UIABaseViewBindingHolder, item: StoredObject) {
        // Throws NullPointerException if the holder has no binding.
        val binding = holder.binding!! as ItemPictureBinding
        binding.imageView.apply {
            setLayoutConstraintTag(ItemFields.ratio(item))
            loadImage(ItemFields.image(item))
        }
        binding.textView.text = ItemFields.title(item)
    }

}
