package com.dravinor.play

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * A tapped episode plays; pulling down loads the anime again.
 */
class RefreshListener(private val activity: PlayingActivity) : OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Throws ClassCastException if the adapter holds anything other than AnimeApi.Episode.
        activity.playEpisodeWithLoading(adapter.getItem(position) as AnimeApi.Episode)
    }

    override fun onRefresh() {
        // Reloads the whole anime, the episode list included.
        activity.loadAnimeDetails()
    }
}
