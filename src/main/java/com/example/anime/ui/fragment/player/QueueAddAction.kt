package com.example.anime.ui.fragment.player

import com.android.ui.helper.AdapterHelper

class QueueAddAction(private val fragment: PlayerFragment) : (NextResponse) -> Unit {

    override fun invoke(response: NextResponse) {
        // Hands the items parsed in NextResponse to the adapter helper for fragment.observer.
        AdapterHelper.setDataList(fragment.adapter, response.mediaItems)
    }
}
