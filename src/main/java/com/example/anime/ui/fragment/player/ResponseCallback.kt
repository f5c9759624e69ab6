/*
 * Listener for a pending next request that hides the player's progress bar on both success and
 * failure; on success it casts the response to NextResponse and hands it to the handler.
 */
package com.example.anime.ui.fragment.player

import android.view.View
import com.google.android.api3.PendingResult
import com.google.android.api3.ResultListener

class ResponseCallback(
    private val fragment: PlayerFragment,
    private val handler: (NextResponse) -> Unit
) : ResultListener {

    override fun onSuccess(sender: PendingResult, response: Any?) {
        response as NextResponse
        fragment.requireBinding().progressBar.visibility = View.GONE
        handler(response)
    }

    override fun onFailure(sender: PendingResult, exception: Exception) {
        fragment.requireBinding().progressBar.visibility = View.GONE
    }
}
