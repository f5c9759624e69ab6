/*
 * Worker for the "TAB1" request; it turns each raw result into a TrendingResponse, which is the
 * type TrendingFragment casts to.
 */
package com.example.anime.ui.fragment.top.trending

import com.example.anime.common.SampleId
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker

class TrendingWorker : Worker<TrendingResponse>(SampleId, "TAB1") {
    override fun process(res: ApiResult): ApiResult = TrendingResponse(res)
}
