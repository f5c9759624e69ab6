/*
 * Worker keyed by SampleId and "CSJ_PLAYLIST" that turns each raw ApiResult into a
 * PlaylistItemsResult.
 */
package com.example.anime.ui.fragment.playlistitems

import com.example.anime.common.SampleId
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker

class PlaylistItemsWorker : Worker<PlaylistItemsResult>(SampleId, "CSJ_PLAYLIST") {
    override fun process(res: ApiResult) = PlaylistItemsResult(res)
}
