/*
 * Wraps an ApiResult as the typed response produced by SampleWorker.
 */
package com.example.anime.ui.fragment.base

import com.google.android.api3.ApiResult

class SampleResponse(res: ApiResult) : ApiResult(res) {

}
