/*
 * Creates a WorkerViewModel with the stored worker id, casting it to whatever ViewModel class the
 * provider asks for.
 */
package com.caltetor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.api3.ApiPayload

/**
 * 获取 [WorkerViewModel] 的工厂
 */
class WorkerViewModelFactory(
    private val workerId: ApiPayload
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WorkerViewModel(workerId) as T
    }

}
