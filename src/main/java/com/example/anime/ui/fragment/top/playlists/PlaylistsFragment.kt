/*
 * Playlists home: a list of user playlists, where a tap opens a playlist and each row has a more
 * button, plus three cards for creating a playlist, recently watched and favorites. onViewCreated
 * wires the cards to PlaylistsClickListener with types 0, 1 and 2. It also observes three database
 * entries by id, and each one feeds its own wrapped observer.
 */
package com.example.anime.ui.fragment.top.playlists

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.ui.helper.setOnItemChildClickAction
import com.android.ui.helper.setOnItemClickAction
import com.example.anime.databinding.TopPlaylistsBinding
import com.caltetor.BaseViewBindingFragment
import com.example.anime.common.appComponent

class PlaylistsFragment : BaseViewBindingFragment<TopPlaylistsBinding>() {

    /**
     * Built at construction, so both click actions are set before the list is attached to the
     * view.
     */
    val adapter: PlaylistsAdapter = PlaylistsAdapter().also {
        it.setOnItemClickAction(PlaylistsItemClickListener(this) as (Any?, Any?, Any?) -> Unit)
        // Taps on a row's more button go to PlaylistItemClickListener, which gets the adapter
        // rather than the fragment.
        it.setOnItemChildClickAction(PlaylistItemClickListener(it) as (Any?, Any?, Any?) -> Unit)
    }

    @Override
    override fun  onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        binding.recyclerView.adapter = adapter
        binding.newPlaylistCardView.setOnClickListener(PlaylistsClickListener(this, DEFAULT_INDEX))
        binding.recentlyPlaylist.setOnClickListener(PlaylistsClickListener(this, 1))
        binding.favPlaylist.setOnClickListener(PlaylistsClickListener(this, 2))

        // The ids 1000, 1001 and 1 choose what each observer receives. Each observation is tied to
        // the view lifecycle, so it is set up again for every new view.
        this.requireContext().appComponent.database
            .observeById(1000)
            .observe(viewLifecycleOwner, ObserverFunctionWrapper(FavPlaylistObserver(this)))

        this.requireContext().appComponent.database
            .observeById(1001)
            .observe(viewLifecycleOwner, ObserverFunctionWrapper(RecentlyPlaylistObserver(this)))

        this.requireContext().appComponent.database
            .observeById(1)
            .observe(viewLifecycleOwner, ObserverFunctionWrapper(PlaylistsListObserver(this)))
    }


    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
