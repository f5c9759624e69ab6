/*
 * Adapter base that inflates every row from the ViewBinding class given at construction.
 * onCreateDefViewHolder builds holders that carry their binding, and convert casts each holder and
 * calls convertHolder, which hands the typed binding to convertBinding, the usual override point.
 */
package com.android.ui.helper

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.reflect.KClass

/**
 * Layout id 0 because row views come from the binding, not a layout resource.
 */
abstract class ViewBindingQuickAdapter<T, VB : ViewBinding>(val vbClazz: KClass<VB>) : BaseQuickAdapter<T, BaseViewHolder>(0) {

	/**
	 * Holders built here carry no binding, so convertHolder's non-null assertion throws for them.
	 */
	override fun createBaseViewHolder(view: View): BaseViewHolder {
		return UIABaseViewBindingHolder(view)
	}

	open fun convertBinding(binding: VB, item: T){}

	open fun convertHolder(holder: UIABaseViewBindingHolder, item: T) {
		convertBinding(holder.binding!! as VB, item)
	}

	override fun convert(holder: BaseViewHolder, item: T) {
		val trueHolder = holder as UIABaseViewBindingHolder
		convertHolder(trueHolder, item)
	}

	override fun onCreateDefViewHolder(parent: ViewGroup): BaseViewHolder {
		val context = parent.context
		val binding = createViewBinding(vbClazz, context, parent)
		return UIABaseViewBindingHolder(binding)
	}
}

/**
 * The name the helpers in Ext.kt use for an adapter of any item and binding type.
 */
typealias UIABaseQuickAdapter = ViewBindingQuickAdapter<*, *>
