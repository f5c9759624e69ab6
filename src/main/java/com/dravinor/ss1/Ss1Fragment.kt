package com.dravinor.ss1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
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

class Ss1Fragment : BindingFragment<PageBinding>() {

    private var episodesRequest: WorkerCall<EpisodesRequest.Response>? = null

    // creating the adapter triggers the first load
    private val adapter by lazy {
        loadEpisodes()

        EpisodeAdapter()
    }

    private val episodeParams = EpisodesRequest()

    fun loadEpisodes() {
        binding.swipe.isRefreshing = true
        // Any earlier request gets a() before a new one is stored, so a refresh keeps only the
        // latest request.
        episodesRequest?.cancel()
        val request = episodeParams.call()
        request.subscribe(object : WorkerCall.Listener<EpisodesRequest.Response> {
            override fun onSuccess(sender: WorkerCall<EpisodesRequest.Response>, response: EpisodesRequest.Response) {
                // Replaces the whole list with this page instead of appending.
                adapter.setList(response.items.toMutableList())
                // More loading is allowed only while the response links contain "next"; without it
                // the list ends here.
                adapter.loadMoreModule.isEnableLoadMore = response.links.has("next")
                binding.swipe.isRefreshing = false
            }

            override fun onFailure(sender: WorkerCall<EpisodesRequest.Response>, exception: Exception) {
                // Failure only stops the spinner and leaves the current items as they are.
                binding.swipe.isRefreshing = false
            }
        })
        episodesRequest = request
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@Ss1Fragment.adapter.apply {
                loadMoreModule.setOnLoadMoreListener(EpisodeListener(this@Ss1Fragment))
                setOnItemClickListener(EpisodeListener(this@Ss1Fragment))
            }
        }
        // Pull to refresh, load more and item clicks all share the same listener type bound to
        // this fragment.
        binding.swipe.setOnRefreshListener(EpisodeListener(this))
    }

    override fun onDestroyView() {
        // The request in flight is cancelled with the view, so its callback never reaches a
        // released binding.
        episodesRequest?.cancel()
        super.onDestroyView()
    }

    inner class EpisodeAdapter : BaseQuickAdapter<EpisodeItem, BaseViewHolder>(R.layout.adapter_layout_ep), LoadMoreModule {
        init {
            addChildClickViewIds(R.id.image_view_more)
        }

        override fun convert(holder: BaseViewHolder, item: EpisodeItem) {
            holder.setText(R.id.text_view, item.title)

            holder.setText(R.id.text_view_sub, item.subtitle + "\n" + item.description)

            val imageView = holder.getView<ImageView>(R.id.image_view)
            Glide.with(imageView).load(item.image).into(imageView)
        }
    }
}
