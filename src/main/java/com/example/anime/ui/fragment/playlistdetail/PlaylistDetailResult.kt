/*
 * Wraps an ApiResult as the typed result of the playlist detail worker.
 */
package com.example.anime.ui.fragment.playlistdetail

import com.google.android.api3.ApiResult

class PlaylistDetailResult(res: ApiResult) : ApiResult(res)
