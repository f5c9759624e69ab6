/*
 * Applies a successful track response to the fragment. It stops the refresh indicator, resizes the
 * grid and submits the items, then fills the title and subtitle and loads a blurred, cross-faded
 * header image.
 */
package com.example.anime.ui.fragment.special

import androidx.recyclerview.widget.GridLayoutManager
import com.android.ui.helper.setDataList
import com.android.ui.helper.setLayoutConstraintTag
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.api3.PendingResult
import jp.wasabeef.glide.transformations.BlurTransformation

class TrackLoadedCallback(val fragment: TrackFragment) : (PendingResult, TrackResponse) -> Unit {

    override fun invoke(pendingResult: PendingResult, response: TrackResponse) {

        fragment.run {

            // The cast below relies on TrackFragment.onViewCreated having installed a
            // GridLayoutManager. The response's column count then replaces the count chosen there.
            binding.root.isRefreshing = false

            (binding.recyclerView.layoutManager as GridLayoutManager).spanCount =
                response.columns

            adapter.setDataList(response.items)

            binding.run {
                textViewTitle.text = response.title
                textViewSubTitle.text = response.subtitle
                imageView.setLayoutConstraintTag(response.avatarUrl)
                // imageView gets a constraint tag from avatarUrl, and its picture from imageUrl
                // with a BlurTransformation of radius 5.
                Glide.with(imageView)
                    .asDrawable()
                    .load(response.imageUrl)
                    .apply(RequestOptions().transform(BlurTransformation(5)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
            }
        }
    }
}
