/*
 * Shows a playlist's items in a single-column list with pull-to-refresh and paging on scroll.
 * loadPlaylist asks for page 0 and loadNextPage asks for page + 1. Each PlaylistItemsCallback
 * writes back the items, page and hasNext. The swipe layout's refreshing flag marks a request in
 * flight: it is set before each request and cleared by the callback.
 */
package com.example.anime.ui.fragment.playlistitems

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.StoredObject
import com.android.ui.helper.setOnItemClickAction
import com.example.anime.databinding.PlaylistItemsBinding
import com.example.anime.ui.adapter.ThumbnailAdapter
import com.example.anime.ui.common.BaseFragment
import com.google.android.api3.launchIn
import com.google.android.play.core.appupdate.ItemFields

class PlaylistItemsFragment : BaseFragment<PlaylistItemsBinding>() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Set in onCreate from arguments or saved state, and by loadPlaylist. While it is null,
     * refresh and paging do nothing.
     */
    var playlistId: StoredObject? = null

    /**
     * The last page shown, and whether the server has one after it.
     */
    var page = 0
    var hasNext = false

    val itemsWorker = PlaylistItemsWorker()

    init {
        registerWorker(itemsWorker)
    }

    /**
     * The cast lets the typed listener be passed where the click action takes three Any?
     * arguments.
     */
    val adapter: ThumbnailAdapter =
        ThumbnailAdapter().apply { setOnItemClickAction(ItemClickListener(this@PlaylistItemsFragment) as (Any?, Any?, Any?) -> Unit) }

    fun loadPlaylist(playlistId: StoredObject) {
        this.playlistId = playlistId
        // Cancels the pending job first, so a full reload takes over from any load still running.
        itemsWorker.pendingJob?.cancel()
        binding!!.swipeRefreshLayout.isRefreshing = true
        val params: StoredObject = playlistId
        itemsWorker.launchIn(params)
            .subscribe(PlaylistItemsCallback(this))
    }

    /**
     * Asks for the page after the last one shown, with the same parameters plus "page".
     */
    fun loadNextPage() {
        val playlistId = playlistId ?: return
        // One request at a time, and none after the server's last page.
        if (!hasNext || binding!!.swipeRefreshLayout.isRefreshing) return
        binding!!.swipeRefreshLayout.isRefreshing = true
        val next = page + 1
        // The stored id is deep-copied before "page" is added, so playlistId never gets a page
        // field and a later full reload still asks for page 0.
        val params = ItemFields.newItem(playlistId.json.deepCopy()) { it.json.addProperty("page", next) }
        itemsWorker.launchIn(params)
            .subscribe(PlaylistItemsCallback(this, next))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playlistId = arguments?.getParcelable("id") ?: savedInstanceState?.getParcelable<StoredObject>("id")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the id under the same "id" key that onCreate reads back.
        outState.putParcelable("id", playlistId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            playlistId?.let {
                loadPlaylist(it)
            }
        }
        // One vertical span with no reversal gives a single vertical column.
        binding!!.recyclerView.layoutManager = GridLayoutManager(
            context,
            1,
            GridLayoutManager.VERTICAL,
            false
        )
        binding!!.recyclerView.adapter = adapter
        // Reaching the end of the list asks for the next page.
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the last row is visible, even when the list
                // is too short to scroll. Repeated calls on each scroll event are stopped by
                // loadNextPage's guards.
                if (!recyclerView.canScrollVertically(1)) loadNextPage()
            }
        })
        // If the worker's pending job still holds a result, the first load is skipped; otherwise
        // page 0 is requested.
        val playlistItems = itemsWorker.pendingJob?.value as PlaylistItemsResult?
        if (playlistItems == null) {
            playlistId?.let { playlistId ->
                loadPlaylist(playlistId)
            }
        }
    }

}
