package com.example.anime.ui.fragment.playlistitems

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.m1
import com.android.ui.helper.setOnItemLongClickAction
import com.example.anime.databinding.PlaylistItemsBinding
import com.example.anime.ui.adapter.ThumbnailAdapter
import com.example.anime.ui.common.BaseFragment
import com.google.android.api3.launchIn

class PlaylistItemsFragment : BaseFragment<PlaylistItemsBinding>() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * While null, neither refresh nor view creation starts a load.
     */
    var playlistId: m1? = null

    val itemsWorker = PlaylistItemsWorker()

    init {
        registerWorker(itemsWorker)
    }

    val adapter: ThumbnailAdapter =
        ThumbnailAdapter().apply { setOnItemLongClickAction(ItemClickListener(this@PlaylistItemsFragment)) }

    fun loadPlaylist(playlistId: m1) {
        this.playlistId = playlistId
        // Cancel first so loads for two ids are not left running together.
        itemsWorker.pendingJob?.cancel()
        // PlaylistItemsCallback clears the spinner on both success and failure.
        binding!!.swipeRefreshLayout.isRefreshing = true
        val params: m1 = playlistId
        itemsWorker.launchIn(params)
            .subscribe(PlaylistItemsCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments win over saved state; both use the "id" key written in onSaveInstanceState.
        playlistId = arguments?.getParcelable("id") ?: savedInstanceState?.getParcelable<m1>("id")
    }

    override fun h0() {
        super.h0()
    }

    override fun i0() {
        super.i0()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val currentId = playlistId
        outState.putParcelable("id", currentId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            playlistId?.let {
                loadPlaylist(it)
            }
        }
        // One span with orientation 1 (vertical) and no reversal gives a single vertical column.
        binding!!.recyclerView.layoutManager = GridLayoutManager(
            context,
            1,
            1,
            false
        )
        binding!!.recyclerView.adapter = adapter
        // Load only when the worker holds no result yet, so a recreated view keeps the existing
        // one.
        val playlistItems = itemsWorker.pendingJob?.value as PlaylistItemsResult?
        if (playlistItems == null) {
            playlistId?.let { playlistId ->
                loadPlaylist(playlistId)
            }
        }
    }

}
