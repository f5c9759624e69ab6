// Stand-in for BaseRecyclerViewAdapterHelper 3's LoadMoreStatus (library not served).
package com.chad.library.adapter.base.loadmore

enum class LoadMoreStatus { Complete, Loading, Fail, End }
