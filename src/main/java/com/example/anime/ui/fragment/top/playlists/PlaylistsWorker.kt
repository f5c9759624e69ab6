/*
 * Worker keyed by SampleId and "HOME_TAB"; wrapResponse wraps each raw ApiResult in a
 * ResponseWrapper.
 */
package com.example.anime.ui.fragment.top.playlists

import com.example.anime.common.SampleId
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker

class PlaylistsWorker : Worker<ResponseWrapper>(SampleId, "HOME_TAB") {

    @Override
    override fun wrapResponse(res: ApiResult): ApiResult {
        return ResponseWrapper(res)
    }
}
