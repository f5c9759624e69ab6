package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.tracking.TrackingCallback;

/**
 * Runs a request and retries it when it fails, telling the callback as the RetryPolicy says.
 */
public interface RetryManager {
  void execute(kotlin.jvm.functions.Function1<TrackingCallback, kotlin.Unit> request, String tag,
      TrackingCallback callback, RetryPolicy callbackFiringBehavior);
}
