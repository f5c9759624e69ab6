/*
 * Inflates the layout given by the constructor's id through data binding and keeps the binding for
 * subclasses. It ties that binding to the view lifecycle. The view model is shared with the host
 * activity.
 */
package com.caltetor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.DialogFragment

/**
 * binding Fragment 的基类，使用 Data Binding
 */
abstract class BaseBindingFragment<B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
) : DialogFragment() {

    /**
     * Assigned only in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
        private set

    /**
     * 与宿主 Activity 共享的 [WorkerViewModel]
     */
    val viewModel: WorkerViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment manager.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subclasses overriding this must call super, or bound LiveData will not update.
        binding.lifecycleOwner = viewLifecycleOwner
    }

}
