/*
 * Worker keyed by SampleId and "FORU"; wrapResponse turns each raw ApiResult into a
 * ForYouResponse.
 */
package com.example.anime.ui.fragment.top.foryou

import com.example.anime.common.SampleId
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker

class ForYouWorker : Worker<ForYouResponse>(SampleId, "FORU") {
    @Override
    override fun wrapResponse(res: ApiResult): ApiResult {
        return ForYouResponse(res)
    }
}
