/*
 * Reflection and view helpers shared by the list and screen code. createViewBinding calls a
 * binding class's static inflate method, and findBaseTypeClass finds which generic type argument
 * of a class's supertypes is a given base type, caching each answer. The Activity helpers change
 * system-bar visibility through WindowInsetsControllerCompat. The adapter helpers replace a
 * ViewBindingQuickAdapter's data or click listeners.
 */
package com.android.ui.helper

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import java.util.ArrayList
import java.util.HashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.allSuperclasses

/**
 * Maps a Pair of (class, base class) to the class findBaseTypeClass found; shared by all calls and
 * never cleared.
 */
private val cache = HashMap<Any, Any>()

fun createViewBinding(viewBindingClass: KClass<*>, context: Context, parent: ViewGroup?): ViewBinding{
	// Generated binding classes have a static inflate(LayoutInflater, ViewGroup, boolean), so the
	// call below passes null as receiver and false so the row is not attached to parent.
	val bindingClass = viewBindingClass.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
	return bindingClass(null, LayoutInflater.from(context), parent, false) as ViewBinding
}

/**
 * Searches supertypes level by level, checking each supertype's type arguments for the base class
 * or a subclass of it. For class A : ViewBindingQuickAdapter<Item, FooBinding> with base
 * ViewBinding, Item fails and FooBinding is returned.
 */
fun findBaseTypeClass(clazz: KClass<*>, baseTypeParameterClass: KClass<*>): KClass<*>{
	val key = Pair(clazz, baseTypeParameterClass)
	var finalClazz = cache[key] as? KClass<*>
	if(finalClazz != null) return finalClazz
	var superClazzList: List<KType>? = null
	outLoop@ while (finalClazz == null){
		if(superClazzList == null) superClazzList = clazz.supertypes
		val tempList = mutableListOf<KType>()
		for (superClazz in superClazzList) {
			for (arg in superClazz.arguments) {
				val findClass = arg.type?.classifier as? KClass<*>
				if(findClass != null && (findClass == baseTypeParameterClass || findClass.allSuperclasses.any { it == baseTypeParameterClass })){
					finalClazz = findClass
					cache[key] = finalClazz!!
					break@outLoop
				}
			}
			// Queues the next level's supertypes; a classifier that is not a KClass is skipped by
			// continue.
			tempList.addAll((superClazz.classifier as? KClass<*>)?.supertypes ?: continue)
		}
		superClazzList = tempList
	}
	return finalClazz!!
}


/**
 * Hides status and navigation bars; a swipe brings them back only temporarily.
 */
fun Activity.hideSystemBarsWithBehavior() {
	val insetsController = WindowInsetsControllerCompat(window, window.decorView)
	insetsController.hide(WindowInsetsCompat.Type.systemBars())
	insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}

/**
 * Clears any insets listener on the decor view, then shows the system bars.
 */
fun AppCompatActivity.resetAndHideSystemBars() {
	ViewCompat.setOnApplyWindowInsetsListener(window.decorView, null)
	WindowInsetsControllerCompat(window, window.decorView).let { controller ->
		controller.show(WindowInsetsCompat.Type.systemBars())
	}
}

/**
 * Sets the dimension ratio string only when the view sits in a ConstraintLayout; otherwise nothing
 * happens.
 */
fun View.setLayoutConstraintTag(tag: String){
	(layoutParams as? ConstraintLayout.LayoutParams)?.apply { dimensionRatio = tag }
}


fun UIABaseQuickAdapter.setDataList(newData: Collection<Any?>?){
	// Copies the input, so later changes to the caller's collection don't reach the adapter; null
	// yields an empty list below.
	val newDataSet = newData?.toMutableList() as ArrayList<Any?>?
	if(newDataSet === data) return
	(this as ViewBindingQuickAdapter<Any?, *>).data = newDataSet?: arrayListOf<Any?>()
	@Suppress("NotifyDataSetChanged")
	notifyDataSetChanged()
}

/**
 * Wraps the three-argument action as the adapter's item-child click listener.
 */
fun UIABaseQuickAdapter.setOnItemChildClickAction(action: (Any?, Any?, Any?) -> Unit){
	setOnItemChildClickListener(HelperCallbackHolder(action))
}

fun UIABaseQuickAdapter.setOnItemClickAction(action: ((Any?, Any?, Any?) -> Unit)?){
	// Null removes the click action.
	setOnItemClickListener(if(action != null) HelperCallbackHolder(action)
	else null)
}
