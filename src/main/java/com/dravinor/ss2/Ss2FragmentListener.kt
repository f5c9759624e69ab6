package com.dravinor.ss2

import android.view.View
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * The genre list's handlers: a tapped genre opens its page in place of the list (back returns),
 * pulling down loads the genres again.
 */
class Ss2FragmentListener(private val fragment: Ss2Fragment) : OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as Ss2Service.Ss2Item
        val page = PageFragment().apply { arguments = bundleOf("id" to item.id) }
        // The page takes the list's own container, found from the parent of the fragment's view.
        val containerId = (fragment.requireView().parent as View).id
        fragment.parentFragmentManager.beginTransaction()
            .replace(containerId, page)
            .addToBackStack(null)
            .commit()
    }

    override fun onRefresh() {
        fragment.loadData()
    }
}
