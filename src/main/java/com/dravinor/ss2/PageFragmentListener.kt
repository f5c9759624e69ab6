package com.dravinor.ss2

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dravinor.db.EpisodeItem
import com.dravinor.play.PlayingActivity

/**
 * The page list's handlers: a tapped entry opens in the player, pulling down loads the page again.
 * Requests carry no page number, so there is no further page to load: the list ends where it is.
 */
class PageFragmentListener(private val fragment: PageFragment) : OnLoadMoreListener, OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onLoadMore() {
        (fragment.binding.recyclerView.adapter as? BaseQuickAdapter<*, *>)?.loadMoreModule?.loadMoreEnd()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as EpisodeItem
        fragment.startActivity(Intent(fragment.requireContext(), PlayingActivity::class.java).putExtra("id", item.id))
    }

    override fun onRefresh() {
        fragment.loadPage()
    }
}
