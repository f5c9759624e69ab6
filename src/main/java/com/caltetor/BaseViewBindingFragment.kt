package com.caltetor

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding

/**
 * 视图绑定 Fragment 的基类
 */
abstract class BaseViewBindingFragment<Binding> : BindingFragment<Binding>() where Binding : ViewBinding {

    /**
     * 与宿主 Activity 共享的 [WorkerViewModel]
     */
    val viewModel: WorkerViewModel by activityViewModels()

}
