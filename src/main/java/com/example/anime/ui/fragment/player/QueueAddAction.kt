/*
 * Response handler that replaces the player adapter's list with the media items of a NextResponse.
 */
package com.example.anime.ui.fragment.player

import com.android.ui.helper.setDataList

class QueueAddAction(private val fragment: PlayerFragment) : (NextResponse) -> Unit {

    override fun invoke(response: NextResponse) {
        fragment.adapter.setDataList(response.mediaItems)
    }
}
