package com.dravinor.search

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.animetv.sub.dub.R
import com.dravinor.databinding.FragmentSearchBinding
import com.dravinor.db.EpisodeItem
import com.arlib.floatingsearchview.FloatingSearchView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.api3.WorkerCall
import com.caltetor.BindingFragment

class SearchFragment : BindingFragment<FragmentSearchBinding>() {

    private var loadCall: WorkerCall<SearchRepository.Response>? = null
    private var searchCall: WorkerCall<SGWorker.SuggestionResult>? = null
    private var backCallback: OnBackPressedCallback? = null
    private val adapterLazy = lazy { SearchAdapter() }
    private val adapter: SearchAdapter
        get() = adapterLazy.value
    private val repository = SearchRepository()
    private val worker = SGWorker()
    var currentQuery = ""
    private val mainHandler = Handler(Looper.getMainLooper())

    private inner class SearchAdapter :
        BaseQuickAdapter<EpisodeItem, BaseViewHolder>(R.layout.adapter_layout_ep), LoadMoreModule {
        init {
            addChildClickViewIds(R.id.image_view_more)
        }
        override fun convert(holder: BaseViewHolder, item: EpisodeItem) {
            holder.setText(R.id.text_view, item.title)
            holder.setText(R.id.text_view_sub, "${item.subtitle}\n${item.description}")
            val imageView = holder.getView<ImageView>(R.id.image_view)
            Glide.with(imageView).load(item.imageUrl).into(imageView)
        }
    }

    private fun scheduleSearch(query: String) {
        val searchView = (binding as FragmentSearchBinding).floatingSearchView
        // Suggestions are only scheduled while the search view is in its focused state; otherwise
        // nothing changes.
        if (!searchView.isSearchBarFocused) return
        searchView.showProgress()
        // A new keystroke drops any pending lookup and cancels the in-flight one, so only the
        // latest query can swap suggestions in.
        mainHandler.removeCallbacksAndMessages(null)
        searchCall?.cancel()
        // Debounces suggestion lookups while the query is being typed.
        mainHandler.postDelayed(
            {
                // The result is applied only if still non-null and the bar is still focused, so a
                // late reply after focus is lost is ignored.
                searchCall = worker.getSuggestion(query) { suggestion ->
                    if (suggestion != null && searchView.isSearchBarFocused) {
                        searchView.swapSuggestions(suggestion.suggestions)
                        searchView.hideProgress()
                    }
                }
            },
            100L,
        )
    }

    fun fetchResults() {
        (binding as FragmentSearchBinding).swipeRefresh.setRefreshing(true)
        // Cancelling the previous load keeps an older, slower response from overwriting results
        // for the newer query.
        loadCall?.cancel()
        val call = repository.load(currentQuery)
        call.subscribe(object : WorkerCall.Listener<SearchRepository.Response> {
            override fun onSuccess(sender: WorkerCall<SearchRepository.Response>, response: SearchRepository.Response) {
                // Each load replaces the whole list rather than appending, so a refresh or new
                // query starts from the first page.
                adapter.setList(response.items.toMutableList())
                adapter.loadMoreModule.isEnableLoadMore = response.meta.has("next")
                (binding as FragmentSearchBinding).swipeRefresh.setRefreshing(false)
            }

            override fun onFailure(sender: WorkerCall<SearchRepository.Response>, exception: Exception) {
                (binding as FragmentSearchBinding).swipeRefresh.setRefreshing(false)
            }
        })
        loadCall = call
    }

    /**
     * Listeners and the adapter are detached before super so the view tree is not kept alive
     * through callbacks after the view is gone.
     */
    override fun onDestroyView() {
        (binding as FragmentSearchBinding).recyclerView.setAdapter(null)
        backCallback?.remove()
        backCallback = null
        mainHandler.removeCallbacksAndMessages(null)
        // The result load in flight is cancelled too, since its callback reads the binding.
        loadCall?.cancel()
        (binding as FragmentSearchBinding).floatingSearchView.apply {
            setOnQueryChangeListener(null)
            setOnSearchListener(null)
            setOnFocusChangeListener(null as FloatingSearchView.OnFocusChangeListener?)
            setOnMenuItemClickListener(null)
            setOnLeftMenuClickListener(null)
            setOnBindSuggestionCallback(null)
        }
        // The empty layout is cleared because the adapter outlives the view and is reused when the
        // view is recreated.
        adapter.emptyLayout?.removeAllViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentSearchBinding).recyclerView.apply {
            setLayoutManager(LinearLayoutManager(getContext()))
            this@SearchFragment.adapter.loadMoreModule
                .setOnLoadMoreListener(SearchFragmentListener(this@SearchFragment))
            this@SearchFragment.adapter.setOnItemClickListener(SearchFragmentListener(this@SearchFragment))
            setAdapter(this@SearchFragment.adapter)
        }
        (binding as FragmentSearchBinding).swipeRefresh.setOnRefreshListener(SearchFragmentListener(this))
        (binding as FragmentSearchBinding).floatingSearchView.apply {
            setOnQueryChangeListener { _, newQuery ->
                if (newQuery.isEmpty()) {
                    searchCall?.cancel()
                    mainHandler.removeCallbacksAndMessages(null)
                    clearSuggestions()
                    hideProgress()
                    return@setOnQueryChangeListener
                }
                scheduleSearch(newQuery)
            }
            setOnSearchListener(SearchQueryListener(this, this@SearchFragment))
            setOnFocusChangeListener(object : FloatingSearchView.OnFocusChangeListener {
                // Clearing focus drops the back callback and any queued lookup so a stale
                // suggestion cannot reappear.
                override fun onFocusCleared() {
                    backCallback?.remove()
                    backCallback = null
                    mainHandler.removeCallbacksAndMessages(null)
                    hideProgress()
                }

                override fun onFocus() {
                    // The back callback is tied to the fragment's lifecycle and removes itself
                    // after one press, so back first leaves search focus before normal navigation.
                    backCallback = activity
                        ?.onBackPressedDispatcher
                        ?.addCallback(this@SearchFragment) {
                            clearSearchFocus()
                            remove()
                        }
                    getQuery()?.let { query ->
                        if (query.length > 1) scheduleSearch(query)
                    }
                }
            })
            setOnMenuItemClickListener {}
            setOnLeftMenuClickListener(LeftMenuClickListener())
        }
        (binding as FragmentSearchBinding).recyclerView.apply {
            setLayoutManager(LinearLayoutManager(requireContext()))
            setAdapter(this@SearchFragment.adapter)
        }
        // The empty view is shown only while the adapter has no items.
        adapter.setEmptyView(R.layout.search_empty)
    }
}
