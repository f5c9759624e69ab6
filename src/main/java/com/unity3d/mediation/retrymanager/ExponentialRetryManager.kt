/*
 * Retries a request with exponential backoff. execute sends the first attempt with a
 * RetryingCallback at attempt 0. Each failure that callback reports comes back to handleFailure
 * with the next attempt number, and handleFailure either gives up or schedules a RetryTask that
 * resends the request with a fresh RetryingCallback. The request, tag, callback and policy pass
 * unchanged around this loop, and only the attempt count grows.
 */
package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.logger.MediationLogger
import com.unity3d.mediation.tracking.TrackingCallback
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

/**
 * Object that manages the retry logic for a request.
 * Uses an exponential backoff strategy determined by number of attempts,
 * increased up to thirty seconds.
 */
internal class ExponentialRetryManager(
  var attempts: Int = 5,
  private val maxDelayMillis: Long = MAX_DELAY_MILLIS,
  private val loggingEnabled: Boolean = true
) : RetryManager {

  private val scheduler = Executors.newSingleThreadScheduledExecutor()

  companion object {
    private val TAG: String? = ExponentialRetryManager::class.simpleName
    private val MAX_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(30L)
  }

  override fun execute(
    request: (TrackingCallback) -> Unit,
    tag: String,
    callback: TrackingCallback,
    callbackFiringBehavior: RetryPolicy
  ) {
    request(RetryingCallback(this, request, tag, callback, callbackFiringBehavior, 0))
  }

  fun handleFailure(
    request: (TrackingCallback) -> Unit,
    tag: String,
    callback: TrackingCallback,
    callbackFiringBehavior: RetryPolicy,
    attempt: Int,
    errorMessage: String
  ) {
    // attempts is read on every failure. With the default of 5, failure number 6 ends the loop, so
    // at most six requests go out, and only ON_COMPLETION hears of the final error here.
    if (attempt > attempts) {
      log("Request failed - attempt[${attempts + 1}] tag[$tag] error[$errorMessage]")
      if (callbackFiringBehavior == RetryPolicy.ON_COMPLETION) {
        callback.onError(
          IOException("Request failed after ${attempts + 1} attempts: $tag")
        )
      }
      return
    }

    // The delay is 2^attempt seconds, capped at maxDelayMillis, so attempts 1 to 5 wait 2, 4, 8,
    // 16, then 30 instead of 32 seconds.
    val retryInMillis = min(TimeUnit.SECONDS.toMillis(2.0.pow(attempt).toLong()), maxDelayMillis)

    log("Request failed - attempt[$attempt] tag[$tag] error[$errorMessage] retryingIn[$retryInMillis millis]")

    // All retries share this manager's single scheduler thread.
    scheduler.schedule(
      RetryTask(this, request, tag, callback, callbackFiringBehavior, attempt),
      retryInMillis,
      TimeUnit.MILLISECONDS
    )
  }

  private fun log(message: String) {
    if (loggingEnabled) {
      MediationLogger.warn("$TAG: $message")
    }
  }
}
