package com.bumptech.glide.integration.okhttp3

import com.bumptech.glide.q
import com.google.android.api3.PendingResult
import com.google.android.api3.ResponseCallback
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Turns a successful PendingResult into an OkHttp call that runs on behalf of the fetcher.
 */
internal class OkHttpFetchCallback(
  private val fetcher: OkHttpStreamFetcher
) : ResponseCallback {


  override fun onSuccess(sender: PendingResult, result: Any?) {
    val response = result as q
    val formRequest = Request.Builder()
    formRequest.url(response.c)

    // A null response.f leaves the body null rather than building an empty one.
    val body = response.f?.toRequestBody(null)
    formRequest.method(response.d, body)

    // Entries from fetcher.url are added before those from response.e.
    for ((key, value) in fetcher.url.headers) {
      formRequest.addHeader(key, value)
    }

    response.e?.let {
      for ((key, value) in it) {
        formRequest.addHeader(key, value)
      }
    }

    val builtRequest = formRequest.build()

    val call = fetcher.client.newCall(builtRequest)
    // The fetcher is the callback, and the Firebase wrapper records the call's network metrics.
    FirebasePerfOkHttpClient.enqueue(call, fetcher)
    // The call is stored only after it is enqueued.
    fetcher.call = call
  }

  override fun onFailure(sender: PendingResult, exception: Exception) {
    // If fetcher.callback is null, the failure is dropped.
    fetcher.callback?.onLoadFailed(exception)
  }

}
