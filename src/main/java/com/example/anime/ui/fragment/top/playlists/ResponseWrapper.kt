/*
 * A subclass of ApiResult built from an existing ApiResult, adding no members of its own.
 */
package com.example.anime.ui.fragment.top.playlists

import com.google.android.api3.ApiResult

class ResponseWrapper(res: ApiResult) : ApiResult(res)
