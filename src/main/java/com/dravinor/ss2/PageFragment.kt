package com.dravinor.ss2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravinor.databinding.PageBinding
import com.dravinor.db.EpisodeItem
import com.animetv.sub.dub.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.api3.call
import com.google.android.api3.WorkerCall
import com.caltetor.BindingFragment
import com.dravinor.binding
import org.json.JSONObject

/**
 * Fragment that shows one page of episodes for the "id" string passed in its arguments; a missing
 * id throws when the first load starts.
 */
class PageFragment : BindingFragment<PageBinding>() {

    private var pendingRequest: WorkerCall<PageService.PageResponse>? = null
    private val service = PageService()
    fun loadPage() {
        with(binding() as PageBinding) {
            swipeRefresh.isRefreshing = true
            // A new load first calls a() on the request still held from the last call, so two
            // responses can't both fill the list.
            pendingRequest?.cancel()
            // The double-bang throws a NullPointerException when the fragment has no arguments or
            // no "id" entry.
            val id = arguments?.getString("id")!!

            val request = service.call(
                JSONObject().apply {
                    put("id", id)
                }
            )

            val listener: WorkerCall.Listener<PageService.PageResponse> = object : WorkerCall.Listener<PageService.PageResponse> {
                override fun onSuccess(
                    sender: WorkerCall<PageService.PageResponse>,
                    response: PageService.PageResponse
                ) {
                    // Each response replaces the whole list rather than appending to it.
                    adapter.setList(response.items.toMutableList())

                    adapter.loadMoreModule.apply {
                        // More loading is allowed only while the body has "next".
                        isEnableLoadMore = response.body.has("next")
                    }

                    (binding() as PageBinding).swipeRefresh.isRefreshing = false
                }

                // On failure only the spinner stops; the list keeps its previous contents and
                // nothing is shown to the user.
                override fun onFailure(sender: WorkerCall<PageService.PageResponse>, exception: Exception) {
                    (binding() as PageBinding).swipeRefresh.isRefreshing = false
                }
            }

            request.subscribe(listener)

            // Kept so the next loadPage call can reach this request.
            pendingRequest = request
        }
    }
    companion object {
        const val START_PAGE = 0
    }
    /**
     * Each row shows title, subtitle and details, and an image loaded by Glide.
     */
    class PageAdapter : BaseQuickAdapter<EpisodeItem, BaseViewHolder>(R.layout.adapter_layout_ep, null), LoadMoreModule {
        init {
            addChildClickViewIds(R.id.image_view_more)
        }
        override fun convert(helper: BaseViewHolder, item: EpisodeItem) {
            helper.run {
                setText(R.id.text_view, item.title)
                // Subtitle and details sit on two lines of one text view.
                setText(R.id.text_view_sub, item.subtitle+"\n"+item.details)
                getView<ImageView>(R.id.image_view).also { view ->
                    Glide.with(view)
                        .load(item.image)
                        .into(view)
                }
            }
        }
    }
    // Creating the adapter also starts the first load.
    private val adapterLazy = lazy { loadPage() ; PageAdapter() }
    /**
     * Because the lazy body calls loadPage first, the first read of adapter must come after the
     * binding exists, as in onViewCreated.
     */
    private val adapter by adapterLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding() as PageBinding) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // Reading adapter here is what starts the first load.
                adapter = this@PageFragment.adapter.apply {
                    loadMoreModule.setOnLoadMoreListener(PageFragmentListener(this@PageFragment))
                    setOnItemClickListener(PageFragmentListener(this@PageFragment))
                }
            }
            swipeRefresh.setOnRefreshListener(PageFragmentListener(this@PageFragment))
        }
    }

    override fun onDestroyView() {
        // The request in flight is cancelled with the view, so its callback never reaches a
        // released binding.
        pendingRequest?.cancel()
        super.onDestroyView()
    }
}
