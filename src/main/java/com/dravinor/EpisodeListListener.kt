package com.dravinor

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dravinor.db.EpisodeItem
import com.dravinor.play.PlayingActivity

/**
 * An episode list's handlers: a tapped entry opens in the player, pulling down runs refresh.
 * Requests carry no page, so there is no further page to load: the list ends where it is.
 */
open class EpisodeListListener(
    private val fragment: Fragment,
    private val list: () -> RecyclerView,
    private val refresh: () -> Unit,
) : OnLoadMoreListener, OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Each scroll to the bottom ends loading at once. Nothing happens if the adapter is not a
     * BaseQuickAdapter.
     */
    override fun onLoadMore() {
        (list().adapter as? BaseQuickAdapter<*, *>)?.loadMoreModule?.loadMoreEnd()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Throws ClassCastException if the adapter holds anything other than EpisodeItem.
        val item = adapter.getItem(position) as EpisodeItem
        // Only the entry's id is passed, under the "id" extra.
        fragment.startActivity(Intent(fragment.requireContext(), PlayingActivity::class.java).putExtra("id", item.id))
    }

    override fun onRefresh() = refresh()
}
