/*
 * Sets the over-scroll mode of a DialogRecyclerView from what its layout currently shows. An empty
 * or unmeasured view, or one showing both its first and last items completely, gets no over-scroll
 * effect; any other case allows over-scroll only when the content can scroll. The object is itself
 * a function, so callers invoke it directly with the view.
 */
package com.afollestad.materialdialogs.internal.list

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

internal object OverScrollModeUpdater : (DialogRecyclerView) -> Unit {
  override fun invoke(view: DialogRecyclerView) {
    val hasRecyclerViewChild = view.childCount != 0
    if (hasRecyclerViewChild) {
      view.measuredHeight // read only; the value is not used
    }
    view.overScrollMode = when {
      !hasRecyclerViewChild || view.measuredHeight == 0 -> {
        View.OVER_SCROLL_NEVER
      }
      else -> {
        // Assumes an adapter is set whenever the view has children and a nonzero height.
        val adapter = view.adapter!!
        val lastItemIndex = adapter.itemCount - 1
        // Despite the names, both flags are true when the edge item is fully visible; layout
        // managers other than these give false.
        val isPreLastItemNotFullyVisible = when (val layoutManager = view.layoutManager) {
          is LinearLayoutManager ->
            layoutManager.findLastCompletelyVisibleItemPosition() == lastItemIndex
          is GridLayoutManager ->
            layoutManager.findLastCompletelyVisibleItemPosition() == lastItemIndex
          else -> false
        }
        val isFirstItemNotFullyVisible = when (val layoutManage = view.layoutManager) {
          is LinearLayoutManager -> layoutManage.findFirstCompletelyVisibleItemPosition() == 0
          is GridLayoutManager -> layoutManage.findFirstCompletelyVisibleItemPosition() == 0
          else -> false
        }
        // With 5 items, first completely visible position 0 and last 4 means everything fits, so
        // nothing can scroll.
        if (isPreLastItemNotFullyVisible && isFirstItemNotFullyVisible) {
          View.OVER_SCROLL_NEVER
        } else {
          View.OVER_SCROLL_IF_CONTENT_SCROLLS
        }
      }
    }
  }
}
