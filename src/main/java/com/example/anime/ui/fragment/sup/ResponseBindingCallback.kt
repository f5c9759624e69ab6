/*
 * On an episode list, stops the spinner, fills the adapter and title views, then loads the first
 * episode's source after 100 ms.
 */
package com.example.anime.ui.fragment.sup

import androidx.lifecycle.lifecycleScope
import com.android.ui.helper.setDataList
import com.google.android.api3.PendingResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ResponseBindingCallback(
    private val fragment: SuperPlayerFragment
) : (PendingResult, EpisodeResponse) -> Unit {
    override fun invoke(result: PendingResult, response: EpisodeResponse) {
        fragment.requireBinding().swipeRefreshLayout.isRefreshing = false
        fragment.episodeAdapter.setDataList(response.episodes)
        fragment.requireBinding().apply {
            textView0.text = response.title
            textView1.text = response.subtitle
            textViewMini.text = response.title
        }
        // The view lifecycle scope cancels the delayed load if the view is destroyed first.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            // An empty episode list loads nothing.
            response.episodes.firstOrNull()?.let { fragment.loadSource(it) }
        }
    }
}
