/*
 * Binds each episode entry as a text row whose background shows its JSON "active" flag. True gives
 * the selected colour, while false or a missing key gives the unselected one.
 */
package com.example.anime.ui.fragment.sup

import androidx.room.StoredObject
import com.android.ui.helper.AdapterHelper
import com.animetv.sub.dub.R
import com.example.anime.databinding.AdapterSourceItemBinding
import com.google.android.play.core.appupdate.ItemFields

class EpisodeAdapter(val fragment: SuperPlayerFragment) : AdapterHelper<AdapterSourceItemBinding>(AdapterSourceItemBinding::class) {

    override fun bindItem(
        binding: AdapterSourceItemBinding,
        item: Any
    ) {
        // Any item that is not a StoredObject throws ClassCastException here.
        item as StoredObject
        binding.textView.text = ItemFields.title(item)
        if (item.json.get("active")?.asBoolean ?: false)
            binding.textView.setBackgroundColor(fragment.resources.getColor(R.color.colorSubSelected))
        else
            binding.textView.setBackgroundColor(fragment.resources.getColor(R.color.colorSubUnselected))
    }
}
