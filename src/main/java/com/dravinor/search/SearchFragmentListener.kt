package com.dravinor.search

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dravinor.db.EpisodeItem
import com.dravinor.play.PlayingActivity

/**
 * The result list's handlers: a tapped entry opens in the player, pulling down searches again.
 * Requests carry no page, so there is no further page to load: the list ends where it is.
 */
class SearchFragmentListener(private val fragment: SearchFragment) : OnLoadMoreListener, OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onLoadMore() {
        (fragment.binding.recyclerView.adapter as? BaseQuickAdapter<*, *>)?.loadMoreModule?.loadMoreEnd()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as EpisodeItem
        fragment.startActivity(Intent(fragment.requireContext(), PlayingActivity::class.java).putExtra("id", item.id))
    }

    override fun onRefresh() {
        fragment.fetchResults()
    }
}
