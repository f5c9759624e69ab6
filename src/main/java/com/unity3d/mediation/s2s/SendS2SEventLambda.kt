/*
 * Matches the request parameter of RetryManager.execute, so every retry serializes the event again
 * and enqueues it to serviceUrl. The cast throws ClassCastException unless httpClient is a
 * TrackingOkHttpClient.
 */
package com.unity3d.mediation.s2s

import com.unity3d.mediation.s2s.v1.proto.S2SEvents
import com.unity3d.mediation.tracking.TrackingCallback
import com.unity3d.mediation.tracking.TrackingOkHttpClient

internal class SendS2SEventLambda (
  private val s2sService: DefaultS2SClient,
  private val event: S2SEvents.S2SEvent,
  private val serviceUrl: String
) : (TrackingCallback) -> Unit {
  override fun invoke(callback: TrackingCallback) {
    (s2sService.httpClient as TrackingOkHttpClient).enqueue(event.toByteArray(), serviceUrl, callback)
  }
}
