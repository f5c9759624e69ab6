/*
 * Base activity that builds its WorkerViewModel through WorkerViewModelFactory from the subclass's
 * sampleId. On each creation, it launches the view model's remote config worker bound to the
 * activity lifecycle.
 */
package com.caltetor

import android.os.Bundle
import androidx.activity.viewModels
import com.example.anime.common.SampleId
import com.google.android.api3.launchIn
import com.google.android.api3.rconfig.RemoteConfigCallback
import com.google.android.api3.rconfig.RemoteConfigResponse
import androidx.viewbinding.ViewBinding

abstract class WorkerActivity<VB : ViewBinding> : BaseActivity<VB>() {

    abstract val sampleId: SampleId

    /**
     * The lazy delegate reads sampleId on first access, which happens in onCreate, so subclasses
     * must have it ready by then.
     */
    protected val viewModel by viewModels<WorkerViewModel> {
        WorkerViewModelFactory(sampleId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val remoteConfigWorker = viewModel.remoteConfigWorker
        val onCompletion: (RemoteConfigResponse?) -> Unit = { }
        val job = remoteConfigWorker.launchIn()
        job.attach(lifecycle)
        job.subscribe(RemoteConfigCallback(onCompletion))

    }

}
