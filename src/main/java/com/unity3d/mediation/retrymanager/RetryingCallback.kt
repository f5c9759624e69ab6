/*
 * Wraps the caller's TrackingCallback for one attempt, turning errors and non-successful responses
 * into handleFailure calls with attempt + 1, and uses the RetryPolicy to decide what reaches the
 * caller.
 */
package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.tracking.TrackingCallback
import okhttp3.Response

internal class RetryingCallback(
  private val retryManager: ExponentialRetryManager,
  private val request: (TrackingCallback) -> Unit,
  private val tag: String,
  private val callback: TrackingCallback,
  private val callbackFiringBehavior: RetryPolicy,
  private val attempt: Int,
) : TrackingCallback {

  override fun onError(error: Exception) {
    retryManager.handleFailure(
      request,
      tag,
      callback,
      callbackFiringBehavior,
      attempt + 1,
      error.message ?: ""
    )

    // Under PER_ATTEMPT every error is forwarded, after the retry has already been scheduled or
    // abandoned.
    if (callbackFiringBehavior == RetryPolicy.PER_ATTEMPT) {
      callback.onError(error)
    }
  }

  override fun onSuccess(result: Response) {
    if (!result.isSuccessful) {
      retryManager.handleFailure(
        request,
        tag,
        callback,
        callbackFiringBehavior,
        attempt + 1,
        "${result.code}${if (result.message.isEmpty()) "" else result.message + " - "}"
      )
      // Only PER_ATTEMPT passes a failed response on; otherwise it is closed here.
      if (callbackFiringBehavior != RetryPolicy.PER_ATTEMPT) result.close()
    }

    // A successful response is always forwarded; a failed one is forwarded only under PER_ATTEMPT,
    // and closing it is then left to the caller.
    if (callbackFiringBehavior == RetryPolicy.PER_ATTEMPT || result.isSuccessful) {
      callback.onSuccess(result)
    }
  }
}
