/*
 * Gives fragments a view binding that is created from the ViewBinding type argument in
 * onCreateView and dropped in onDestroyView. It also gives them a lazy accessor for the
 * StoredObject passed under the id argument. A top-level extension navigates by action id and
 * attaches the object and its title when one is given. Workers registered through registerWorker
 * observe the fragment's lifecycle.
 */
package com.caltetor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.room.StoredObject
import androidx.viewbinding.ViewBinding
import com.android.ui.helper.findBaseTypeClass
import com.android.ui.helper.createViewBinding
import com.google.android.api3.Worker
import com.google.android.play.core.appupdate.ItemFields
import androidx.navigation.fragment.findNavController

        /**
         * A non-null id sends a bundle with the parcelable under id and its title under title; a
         * null id navigates with no arguments.
         */
        fun Fragment.navigateWithId(@IdRes actionId: Int, id: StoredObject?) {
            val title =
            if (id != null) {
                ItemFields.title(id)
            } else null
            if (id != null) {
                findNavController().navigate(
                    actionId,
                    Bundle().apply {
                        putParcelable("id", id)
                        putString("title", title)
                    }
                )
            } else {
                findNavController().navigate(
                    actionId
                )
            }
        }

abstract class BindingFragment<BINDING : ViewBinding> : Fragment() {
    var viewBinding: BINDING? = null
        private set
    /**
     * Valid only between onCreateView and onDestroyView; at any other time it throws.
     */
    val binding: BINDING get() = viewBinding!!
    fun requireBinding(): BINDING = viewBinding!!

    /**
     * Resolved once per instance at construction, from the concrete subclass's type.
     */
    private val bindingClass = findBaseTypeClass(this::class, ViewBinding::class)
    /**
     * Read on first access of value; throws if the fragment has no arguments or no id entry.
     */
    val argument = lazy(ParcelIdProvider(this))

    fun registerWorker(worker: Worker<*>) {
        lifecycle.run {
            // A destroyed fragment registers nothing; otherwise the worker is given this fragment
            // as owner before it starts observing.
            if (currentState != Lifecycle.State.DESTROYED) {
                worker.lifecycleOwner = this@BindingFragment
                addObserver(worker)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = createViewBinding(bindingClass, requireContext(), container) as BINDING
        this.viewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive the fragment's view.
        this.viewBinding = null
        super.onDestroyView()
    }
}

/** The sheet's fragments (the native and the web player) share this base. */
typealias FlexibleFragment = BindingFragment<*>
