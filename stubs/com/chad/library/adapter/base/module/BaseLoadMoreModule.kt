// Stand-in for BaseRecyclerViewAdapterHelper 3's BaseLoadMoreModule (library not served): the load-more row at the end of the list and its states.
package com.chad.library.adapter.base.module

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus

open class BaseLoadMoreModule(private val baseQuickAdapter: BaseQuickAdapter<*, *>) {

    private var loadMoreListener: OnLoadMoreListener? = null
    private var loadEndGone = false

    var loadMoreStatus = LoadMoreStatus.Complete
        private set

    /** Turning it on or off adds or removes the load-more row. */
    var isEnableLoadMore = false
        set(value) {
            val had = hasLoadMoreView()
            field = value
            val has = hasLoadMoreView()
            if (had && !has) {
                baseQuickAdapter.notifyItemRemoved(loadMoreViewPosition)
            } else if (!had && has) {
                loadMoreStatus = LoadMoreStatus.Complete
                baseQuickAdapter.notifyItemInserted(loadMoreViewPosition)
            }
        }

    val loadMoreViewPosition: Int
        get() = baseQuickAdapter.data.size

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        loadMoreListener = listener
        isEnableLoadMore = true
    }

    fun hasLoadMoreView(): Boolean {
        if (loadMoreListener == null || !isEnableLoadMore) return false
        if (loadMoreStatus == LoadMoreStatus.End && loadEndGone) return false
        return baseQuickAdapter.data.isNotEmpty()
    }

    fun loadMoreComplete() {
        if (!hasLoadMoreView()) return
        loadMoreStatus = LoadMoreStatus.Complete
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
    }

    fun loadMoreEnd(gone: Boolean = false) {
        if (!hasLoadMoreView()) return
        loadEndGone = gone
        loadMoreStatus = LoadMoreStatus.End
        if (gone) baseQuickAdapter.notifyItemRemoved(loadMoreViewPosition)
        else baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
    }

    fun loadMoreFail() {
        if (!hasLoadMoreView()) return
        loadMoreStatus = LoadMoreStatus.Fail
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
    }

    fun loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) return
        loadMoreStatus = LoadMoreStatus.Loading
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition)
        invokeLoadMoreListener()
    }

    /** A new list starts over: the next page may be asked for again. */
    internal fun reset() {
        loadMoreStatus = LoadMoreStatus.Complete
        loadEndGone = false
    }

    /** Called as rows bind: reaching the load-more row asks the listener for the next page. */
    internal fun autoLoadMore(position: Int) {
        if (!hasLoadMoreView() || position < baseQuickAdapter.itemCount - 1) return
        if (loadMoreStatus != LoadMoreStatus.Complete) return
        loadMoreStatus = LoadMoreStatus.Loading
        invokeLoadMoreListener()
    }

    private fun invokeLoadMoreListener() {
        // Posted, so the listener may change the adapter outside of the RecyclerView's layout pass.
        baseQuickAdapter.recyclerViewOrNull?.post { loadMoreListener?.onLoadMore() }
            ?: loadMoreListener?.onLoadMore()
    }

    /**
     * A plain text row with fixed English labels. The library's replaceable load-more view and its
     * layouts are absent.
     */
    internal fun createView(parent: ViewGroup): View = TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    internal fun convert(view: View) {
        (view as TextView).text = when (loadMoreStatus) {
            LoadMoreStatus.Complete -> ""
            LoadMoreStatus.Loading -> "Loading…"
            LoadMoreStatus.Fail -> "Loading failed, tap to retry"
            LoadMoreStatus.End -> "No more items"
        }
        // A tap on a failed or idle row asks for the page again.
        view.setOnClickListener {
            if (loadMoreStatus == LoadMoreStatus.Fail || loadMoreStatus == LoadMoreStatus.Complete) {
                loadMoreToLoading()
            }
        }
    }
}
