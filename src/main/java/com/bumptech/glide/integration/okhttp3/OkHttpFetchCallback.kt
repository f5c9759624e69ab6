/*
 * Turns a successful ImageFetchInfo result into an OkHttp request, with the headers from
 * fetcher.url added before the result's own. It enqueues the request through
 * FirebasePerfOkHttpClient with fetcher as the callback, then stores the call on fetcher. A
 * failure goes to fetcher.callback instead.
 */
package com.bumptech.glide.integration.okhttp3

import com.bumptech.glide.ImageFetchInfo
import com.google.android.api3.PendingResult
import com.google.android.api3.ResponseCallback
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class OkHttpFetchCallback(
  private val fetcher: OkHttpStreamFetcher
) : ResponseCallback {


  override fun onSuccess(sender: PendingResult, result: Any?) {
    // The cast throws if result is null or is not an ImageFetchInfo.
    val response = result as ImageFetchInfo
    val formRequest = Request.Builder()
    formRequest.url(response.url)

    // A null response.body leaves the body null rather than building an empty one.
    val body = response.body?.toRequestBody(null)
    formRequest.method(response.method, body)

    // Entries from fetcher.url are added before those from response.headers.
    for ((key, value) in fetcher.url.headers) {
      formRequest.addHeader(key, value)
    }

    response.headers?.let {
      for ((key, value) in it) {
        formRequest.addHeader(key, value)
      }
    }

    val builtRequest = formRequest.build()

    val call = fetcher.client.newCall(builtRequest)
    FirebasePerfOkHttpClient.enqueue(call, fetcher)
    fetcher.call = call
  }

  override fun onFailure(sender: PendingResult, exception: Exception) {
    // Does nothing if fetcher.callback is null.
    fetcher.callback?.onLoadFailed(exception)
  }

}
