/*
 * Shows one local playlist as a single-column grid. The playlist object is read lazily from the
 * "id" argument. The database's observed item list for that playlist is pushed into the adapter
 * through LocalPlaylistObserver. A row tap opens item options.
 */
package com.example.anime.ui.fragment.top.playlists

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.android.ui.helper.setOnItemClickAction
import com.example.anime.databinding.LocalPlaylistsDetailBinding
import com.example.anime.ui.common.BaseFragment
import com.example.anime.common.appComponent

class LocalPlaylistDetailFragment : BaseFragment<LocalPlaylistsDetailBinding>() {

    val adapter = PlaylistItemAdapter().also {
        it.setOnItemClickAction(LocalPlaylistItemClickListener(this) as (Any?, Any?, Any?) -> Unit)
    }
    /**
     * Resolved on first use in onViewCreated, so a missing or wrong "id" argument throws at that
     * point.
     */
    private val playlistId by lazy(LocalPlaylistIdProvider(this))

    @Override
    override fun  onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.recyclerView.layoutManager = GridLayoutManager(context, 1)
        binding.recyclerView.adapter = adapter

        this.requireContext().appComponent.database.observeItems(playlistId).observe(
            viewLifecycleOwner,
            LocalPlaylistLiveDataObserver(LocalPlaylistObserver(this))
        )
    }
}
