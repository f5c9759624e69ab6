/*
 * Shows a refreshable list fed by ForYouWorker. The constructor registers the worker and sets the
 * adapter's click handlers, so they exist before any view does. onViewCreated attaches the list
 * and starts a load only when the worker has no result yet. Each load, whether from startup or
 * pull-to-refresh, clears any pending job, shows the spinner and hands the result to
 * ForYouLoadCallback. Changes to the premium state redraw every row through ForYouDataObserver.
 */
package com.example.anime.ui.fragment.top.foryou

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.ui.helper.setOnItemChildClickAction
import com.example.anime.databinding.Top4uBinding
import com.example.anime.ui.adapter.CategoryAdapter
import com.example.anime.ui.common.BaseFragment
import com.google.android.api3.startJob
import com.example.anime.common.appComponent

class ForYouFragment : BaseFragment<Top4uBinding>() {

    val worker: ForYouWorker
    val adapter: CategoryAdapter

    init {
        worker = ForYouWorker()
        this.registerWorker(worker)

        adapter = CategoryAdapter().also {
            it.clickListener = ForYouItemClickListener(this)
            it.setOnItemChildClickAction(ForYouMoreClickListener(this) as (Any?, Any?, Any?) -> Unit)
        }
    }

    fun loadData() {
        worker.pendingJob?.clear()
        // The spinner is shown before the job starts, and ForYouLoadCallback turns it off on both
        // success and failure.
        binding.swipeRefreshLayout.isRefreshing = true
        worker.startJob().subscribe(ForYouLoadCallback(this))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.swipeRefreshLayout.setOnRefreshListener {
            loadData()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        binding.recyclerView.adapter = adapter

        // A result the worker still holds is reused, so the network load runs only when the
        // pending job has no value.
        val currentData =
            worker.pendingJob?.value as ForYouResponse?
        if (currentData == null) {
            loadData()
        }

        this.requireContext().appComponent
            .premiumState.value
            .observe(viewLifecycleOwner, ForYouLiveDataObserver(ForYouDataObserver(this)))
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
