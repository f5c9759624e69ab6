/*
 * Shows trending categories in a list with swipe-to-refresh, loading them through a TrendingWorker
 * created with the fragment. refreshTrending disposes the worker's current request, shows the
 * spinner, then fills the adapter on success; success and failure both stop the spinner.
 * onViewCreated wires the refresh listener and the adapter, and fetches only when the worker holds
 * no response yet. A child click tagged "MORE" opens the playlist screen or a premium dialog,
 * depending on access.
 */
package com.example.anime.ui.fragment.top.trending

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.StoredObject
import com.android.ui.helper.setDataList
import com.android.ui.helper.setOnItemChildClickAction
import com.animetv.sub.dub.R
import com.example.anime.databinding.FragmentTopTrendingBinding
import com.example.anime.ui.adapter.CategoryAdapter
import com.example.anime.ui.common.BaseFragment
import com.google.android.api3.PendingResult
import com.google.android.api3.ResponseCallback
import com.google.android.api3.invoke
import com.google.android.play.core.appupdate.ItemFields
import androidx.navigation.fragment.findNavController
import com.example.anime.common.appComponent

class TrendingFragment : BaseFragment<FragmentTopTrendingBinding>() {

    /**
     * Lives as long as the fragment, not its view, so onViewCreated can check for a response it
     * already holds before fetching again.
     */
    private val worker = TrendingWorker().also { registerWorker(it) }
    private val adapter = CategoryAdapter().apply {
        clickListener = { adapter, _, position ->
            onChildItemClick(adapter, position)
        }
        setOnItemChildClickAction { adapter, view, position ->
            if ((view as View).tag == "MORE") {
                // The cast throws if the item at this position is not a StoredObject.
                val playlist = (adapter as CategoryAdapter).getItem(position as Int) as StoredObject
                // When the check passes, navigation carries the title and the playlist itself
                // under "id"; otherwise the premium dialog shows.
                if (this@TrendingFragment.requireContext().appComponent.isAccessible(playlist)) {
                    this@TrendingFragment.findNavController().navigate(
                        R.id.action_to_playlistItemsFragment,
                        Bundle().apply {
                            putString("title", ItemFields.title(playlist))
                            putParcelable("id", playlist)
                        }
                    )
                } else {
                    showPremiumDialog()
                }
            }
        }
    }

    private fun refreshTrending() {
        // Also runs when the user swipes while a request is still pending, so the earlier request
        // is disposed before a new one is subscribed.
        worker.dispose()
        binding!!.swipeRefreshLayout.isRefreshing = true
        worker().subscribe(object : ResponseCallback {
            override fun onSuccess(sender: PendingResult, response: Any?) {
                // The cast relies on TrendingWorker.process wrapping every result in a
                // TrendingResponse; the new items replace the adapter's list.
                adapter.setDataList((response as TrendingResponse).items)
                binding!!.swipeRefreshLayout.isRefreshing = false
            }

            override fun onFailure(sender: PendingResult, exception: Exception) {
                // On failure the adapter keeps whatever items it showed before.
                binding!!.swipeRefreshLayout.isRefreshing = false
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            refreshTrending()
        }
        with(binding!!.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@TrendingFragment.adapter

            // A recreated view reuses the same adapter, so when a response exists the list is
            // already filled and no fetch is needed.
            val response = worker.getResponse()
            if (response == null) {
                refreshTrending()
            }
        }
    }
}
