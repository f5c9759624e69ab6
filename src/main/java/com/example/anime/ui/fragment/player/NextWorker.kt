/*
 * Worker keyed by Yt2WorkerId with command "CSJ_NEXT" whose results are wrapped into NextResponse.
 */
package com.example.anime.ui.fragment.player

import com.google.android.api3.ApiResult
import com.google.android.api3.Worker
import com.google.android.api3.Yt2WorkerId

class NextWorker : Worker<NextResponse>(Yt2WorkerId, "CSJ_NEXT") {

    override fun wrap(result: ApiResult): ApiResult {
        return NextResponse(result)
    }
}
