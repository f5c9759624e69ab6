/*
 * A RecyclerView scroll listener tied to the one DialogRecyclerView given at construction; its
 * callback acts only while that view has children.
 */
package com.afollestad.materialdialogs.internal.list

import androidx.recyclerview.widget.RecyclerView

internal class DialogScrollListener(val dialogRecyclerView: DialogRecyclerView) :
  RecyclerView.OnScrollListener() {

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    if (dialogRecyclerView.childCount != 0) {
      dialogRecyclerView.measuredHeight // read only; the value is not used
    }
  }
}
