/*
 * ExponentialRetryManager schedules this Runnable after a failure; when it runs, it resends the
 * request with a new RetryingCallback carrying this attempt number, so a further failure counts as
 * attempt + 1.
 */
package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.tracking.TrackingCallback

internal class RetryTask(
  private val retryManager: ExponentialRetryManager,
  private val request: (TrackingCallback) -> Unit,
  private val tag: String,
  private val callback: TrackingCallback,
  private val callbackFiringBehavior: RetryPolicy,
  private val attempt: Int,
) : Runnable {

  override fun run() {
    request(RetryingCallback(retryManager, request, tag, callback, callbackFiringBehavior, attempt))
  }
}
