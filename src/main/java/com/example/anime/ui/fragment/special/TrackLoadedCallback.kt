package com.example.anime.ui.fragment.special

import androidx.recyclerview.widget.GridLayoutManager
import com.android.ui.helper.loadImage
import com.android.ui.helper.submitItems
import com.bumptech.glide.load.resource.drawable.g
import com.bumptech.glide.request.j
import com.google.android.api3.PendingResult
import jp.wasabeef.glide.transformations.b

/**
 * Runs on a successful load: stops the spinner, applies the column count, fills the list and
 * header.
 */
class TrackLoadedCallback(val fragment: TrackFragment) : (PendingResult<TrackFragment.TheWorker, TrackResponse>, TrackResponse) -> Unit {

    override fun invoke(pendingResult: PendingResult<TrackFragment.TheWorker, TrackResponse>, value: TrackResponse) {

        fragment.run {

            binding.root.isRefreshing = false

            (binding.recyclerView.layoutManager as GridLayoutManager).v1(
                value.columns)

            adapter.submitItems(value.items)

            binding.run {
                textViewTitle.text = value.title
                textViewSubTitle.text = value.subtitle
                imageView.loadImage(value.avatarUrl)
                // The main image is loaded with a blur transformation at radius 5 and a
                // cross-fade.
                com.bumptech.glide.e.a(imageView)
                    .s()
                    .I(value.imageUrl)
                    .M(j().w(b(5), true))
                    .L(g.b())
                    .F(imageView)
            }
        }
    }
}
