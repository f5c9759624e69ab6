/*
 * Shows a grid of tracks for the StoredObject passed as the fragment's argument, fetched through a
 * worker that is registered in init. loadTracks turns on the refresh indicator, cancels any
 * pending job and subscribes a new one. Its outcome goes to either TrackErrorCallback or
 * TrackLoadedCallback, and both of them write back into this fragment's binding and adapter.
 * onViewCreated sets up the grid and pull-to-refresh, and loads only when the worker holds no
 * result yet, so a recreated view keeps the last response.
 */
package com.example.anime.ui.fragment.special

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.StoredObject
import com.android.ui.helper.setOnItemClickAction
import com.example.anime.common.SampleId
import com.example.anime.databinding.FragmentTrackBinding
import com.google.android.api3.ApiResult
import com.google.android.api3.CallbackDispatcher
import com.google.android.api3.Worker
import com.google.android.api3.newChildJob
import com.caltetor.BindingFragment

class TrackFragment : BindingFragment<FragmentTrackBinding>() {

    val worker : TrackWorker
    val adapter : TrackItemAdapter

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun loadTracks() {
        binding.root.isRefreshing = true
        // Drop any request that is still running before starting a new one
        worker.pendingJob?.cancel()
        // The argument is cast to StoredObject, so an argument of any other type throws
        // ClassCastException here.
        worker.newChildJob(argument.value as StoredObject)
            .subscribe(CallbackDispatcher(
                TrackErrorCallback(this),
                TrackLoadedCallback(this)))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding.recyclerView.apply {
            // Uses the held response's column count when there is one, else 1. TrackLoadedCallback
            // overwrites spanCount from each new response.
            layoutManager = GridLayoutManager(context, worker.pendingJob?.value?.columns ?: 1)
            adapter = this@TrackFragment.adapter
        }
        binding.root.setOnRefreshListener { loadTracks() }
        if (worker.pendingJob?.value == null) loadTracks()
    }

    class TrackWorker : Worker<TrackResponse>(SampleId , "TRACK") {
        override fun createResponse(result: ApiResult): TrackResponse = TrackResponse(result)
    }

    init {
        // The worker and adapter are built in init, so both exist before onViewCreated or
        // loadTracks can run.
        worker = TrackWorker().also { registerWorker(it) }
        adapter = TrackItemAdapter().also { it.setOnItemClickAction(TrackItemClickHandler(this) as (Any?, Any?, Any?) -> Unit) }
    }
}
