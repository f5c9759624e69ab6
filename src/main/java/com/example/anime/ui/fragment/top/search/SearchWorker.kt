/*
 * Worker built with SampleId and the "HOME_TAB" tag that wraps each processed ApiResult as a
 * SearchResult.
 */
package com.example.anime.ui.fragment.top.search

import com.example.anime.common.SampleId
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker

class SearchWorker() : Worker<SearchResult>(SampleId, "HOME_TAB") {

    override fun process(res: ApiResult) = SearchResult(res)
}
