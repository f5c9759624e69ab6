/*
 * Worker keyed by SampleId and "HOME_TAB" that wraps each raw ApiResult in a PlaylistDetailResult.
 */
package com.example.anime.ui.fragment.playlistdetail

import com.example.anime.common.SampleId
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker

class PlaylistsDetailWorker : Worker<PlaylistDetailResult>(SampleId, "HOME_TAB") {
    override fun process(res: ApiResult) = PlaylistDetailResult(res)
}
