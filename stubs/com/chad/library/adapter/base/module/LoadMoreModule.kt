// Stand-in for BaseRecyclerViewAdapterHelper 3's LoadMoreModule (library not served): an adapter that implements it gets a loadMoreModule.
package com.chad.library.adapter.base.module

interface LoadMoreModule
