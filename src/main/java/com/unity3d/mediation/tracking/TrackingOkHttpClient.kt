/*
 * Sends protobuf bytes by HTTP POST through one OkHttpClient built per instance, with calls
 * wrapped by FirebasePerfOkHttpClient. execute blocks and returns the Response, or null when no
 * URL is given. enqueue is asynchronous and reports a missing or malformed URL through the
 * TrackingCallback as well.
 */
package com.unity3d.mediation.tracking

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.unity3d.mediation.logger.MediationLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class TrackingOkHttpClient : TrackingService {

  private val client = run {
    val httpClientBuilder = OkHttpClient.Builder()
    httpClientBuilder.f_3 = true
    httpClientBuilder.build()
  }

  @Throws(IOException::class)
  fun execute(data: ByteArray, url: String?): Response? {
    if (!url.isNullOrEmpty()) {
      val requestBody = data.toRequestBody(
        "application/protobuf; charset=utf-8".toMediaType(),
        0,
        data.size
      )
      val request = Request.Builder()
        .url(url)
        .method("POST", requestBody)
        .build()

      // Separate client with a 60 second timeout for synchronous requests
      val timeoutClientBuilder = client.newBuilder()
      timeoutClientBuilder.x_2 = okhttp3.internal.b.b(60000L, TimeUnit.MILLISECONDS)
      // newBuilder shares the base client's connection pool and settings, so only this derived
      // copy changes and enqueue is unaffected.
      return FirebasePerfOkHttpClient.execute(timeoutClientBuilder.build().newCall(request))
    }

    // Null and empty URLs both end here, and the caller gets null rather than an exception.
    MediationLogger.logError("Diagnostic url is null or missing for sending request.", null)
    return null
  }

  fun enqueue(data: ByteArray, url: String, callback: TrackingCallback) {
    if (url.isEmpty() || url == "") {
      MediationLogger.warn("Url is missing in HttpClient.")
      callback.onError(IllegalArgumentException("Url is missing in HttpClient."))
      return
    }

    val requestBody = data.toRequestBody(
      "application/protobuf; charset=utf-8".toMediaType(),
      0,
      data.size
    )

    // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse; catching it
    // sends the failure to the callback instead of throwing on the caller's thread.
    try {
      val request = Request.Builder()
        .url(url)
        .method("POST", requestBody)
        .build()

      FirebasePerfOkHttpClient.enqueue(client.newCall(request), HttpCallbackAdapter(this, callback))
    } catch (e: IllegalArgumentException) {
      callback.onError(e)
      MediationLogger.info("Url is invalid for sending event. $e")
    }
  }
}
