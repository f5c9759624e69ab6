package com.caltetor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.room.m1
import androidx.viewbinding.ViewBinding
import com.android.ui.helper.findBaseTypeClass
import com.android.ui.helper.inflateBinding
import com.example.anime.ui.common.BaseFragment
import com.google.android.api3.Worker
import com.google.android.play.core.appupdate.d
import com.google.android.play.core.assetpacks.r1

abstract class BaseBindingFragment2<BINDING : ViewBinding> : Fragment() {
    companion object {
        /**
         * With a null id the action runs with no arguments, so the target must not require "id" or
         * "title".
         */
        fun navigateWithId(f: BaseFragment, @IdRes actionId: Int, id: m1?) {
            val title =
            if (id != null) {
                d.o(id)
            } else null
            if (id != null) {
                r1.t(f).navigate(
                    resId = actionId,
                    args = Bundle().apply {
                        putParcelable("id", id)
                        putString("title", title.toString())
                    }
                )
            } else {
                r1.t(f).navigate(
                    resId = actionId
                )
            }
        }
    }
    private var binding: ViewBinding? = null

    /**
     * Resolved when the fragment is constructed, from the subclass's type argument.
     */
    private val bindingClass = findBaseTypeClass(this::class, ViewBinding::class)
    /**
     * Lazy, so "id" is read on first access, not at construction.
     */
    private val parcelId by lazy(ParcelIdProvider(this))

    fun registerWorker(worker: Worker) {
        lifecycle.run {
            // A destroyed lifecycle never moves again, so the worker is not attached.
            if (currentState != Lifecycle.State.DESTROYED) {
                worker.lifecycleOwner = this@BaseBindingFragment2
                addObserver(worker)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = inflateBinding(bindingClass, requireContext(), container)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is released here.
        this.binding = null
        super.onDestroyView()
    }
}
