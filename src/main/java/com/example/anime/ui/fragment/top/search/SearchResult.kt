/*
 * Wraps an ApiResult in its own type, which SearchWorker.process returns.
 */
package com.example.anime.ui.fragment.top.search

import com.google.android.api3.ApiResult

class SearchResult(res: ApiResult) : ApiResult(res)
