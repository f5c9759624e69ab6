package com.android.ui.helper

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.reflect.KClass

/**
 * Layout id 0 because rows are inflated from vbClazz in onCreateDefViewHolder.
 */
abstract class UIABaseQuickAdapter(val vbClazz: KClass<*>) : BaseQuickAdapter<Any?, BaseViewHolder>(0) {

	override fun createBaseViewHolder(view: View): BaseViewHolder {
		return object : UIABaseViewBindingHolder<ViewBinding>(view) {}
	}

	open fun convertBinding(binding: ViewBinding, item: Any?){}

	open fun convertHolder(holder: UIABaseViewBindingHolder<ViewBinding>, item: Any?) {
		// binding must be non-null, as it is for holders from onCreateDefViewHolder.
		convertBinding(holder.binding!!, item)
	}

	override fun convert(holder: BaseViewHolder, item: Any?) {
		// Every holder must be a UIABaseViewBindingHolder, or this cast throws.
		val trueHolder = holder as UIABaseViewBindingHolder<ViewBinding>
		convertHolder(trueHolder, item)
	}

	override fun onCreateDefViewHolder(parent: ViewGroup): BaseViewHolder {
		val context = parent.context
		val binding = createViewBinding(vbClazz, context, parent)
		return object :
				UIABaseViewBindingHolder<ViewBinding>(binding) {}
	}
}
