package com.android.ui.helper

import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * An adapter of any items whose rows are bound by bindItem.
 */
abstract class AdapterHelper<VB : ViewBinding>(vbClazz: KClass<VB>) : ViewBindingQuickAdapter<Any, VB>(vbClazz) {

	abstract fun bindItem(binding: VB, item: Any)

	/**
	 * Each row's binding and untyped item go straight to bindItem.
	 */
	override fun convertBinding(binding: VB, item: Any) {
		bindItem(binding, item)
	}
}
