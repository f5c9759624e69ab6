/*
 * A BaseViewHolder that can keep the ViewBinding its view came from; binding stays null otherwise.
 */
package com.android.ui.helper

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class UIABaseViewBindingHolder(view: View, val binding: ViewBinding? = null) : BaseViewHolder(view) {

	// 以 binding 的根视图作为 view
	constructor(binding: ViewBinding) : this(binding.root, binding)
}
