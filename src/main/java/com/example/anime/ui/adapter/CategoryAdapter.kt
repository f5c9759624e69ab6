/*
 * Binds each StoredObject row to a horizontal list: it sets the row title and, when
 * ItemFields.items gives a list, builds a new LockedThumbnailAdapter for it and attaches that
 * adapter to the row's recycler view. The recycler view's layout tag comes from the row's ratio.
 * Both convert overrides funnel into bindItem, so every holder must be a UIABaseViewBindingHolder.
 * clickListener is shared by all rows and is read again on each bind.
 */
package com.example.anime.ui.adapter

import android.view.View
import androidx.room.StoredObject
import com.android.ui.helper.UIABaseViewBindingHolder
import com.android.ui.helper.ViewBindingQuickAdapter
import com.android.ui.helper.setDataList
import com.android.ui.helper.setLayoutConstraintTag
import com.android.ui.helper.setOnItemClickAction
import com.animetv.sub.dub.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.anime.databinding.ItemHorizontalListBinding
import com.google.android.play.core.appupdate.ItemFields

class CategoryAdapter :
    ViewBindingQuickAdapter<StoredObject, ItemHorizontalListBinding>(ItemHorizontalListBinding::class) {

    /**
     * Read when a row is bound, so rows bound before this is set keep the value that was current
     * at their bind.
     */
    var clickListener: ((LockedThumbnailAdapter, View, Int) -> Unit)? = null

    init {
        // Registers arrowCardView for the base adapter's child-click callbacks.
        addChildClickViewIds(R.id.arrowCardView)
    }

    /**
     * The cast throws ClassCastException for any other holder type.
     */
    override fun convert(holder: BaseViewHolder, item: StoredObject) =
        bindItem(holder as UIABaseViewBindingHolder, item)

    override fun convertHolder(holder: UIABaseViewBindingHolder, item: StoredObject) {
        bindItem(holder, item)
    }

    fun bindItem(holder: UIABaseViewBindingHolder, item: StoredObject) {
        // Throws NullPointerException if the holder has no binding.
        val binding = holder.binding!! as ItemHorizontalListBinding
        binding.textView.text = ItemFields.title(item)

        // A new inner adapter is built on every bind, so nothing carries over from a previous item
        // in a recycled row.
        val subAdapter = LockedThumbnailAdapter()
        // When ItemFields.items gives null, the inner list and its layout tag are left untouched.
        ItemFields.items(item)?.also { list ->
            subAdapter.apply {
                setDataList(list)
                // A null clickListener stays null through this nullable cast.
                setOnItemClickAction(clickListener as ((Any?, Any?, Any?) -> Unit)?)
            }
            binding.recyclerView.apply {
                setLayoutConstraintTag(ItemFields.ratio(item))
                adapter = subAdapter
            }
        }
    }

}
