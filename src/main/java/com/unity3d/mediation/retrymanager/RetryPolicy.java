package com.unity3d.mediation.retrymanager;

/** Used to specify when an operation is considered a successful one for the purposes of retrying. */
public enum RetryPolicy {
  /**
   * Each attempt counts on its own.
   */
  PER_ATTEMPT,

  /**
   * Success is judged only once the whole operation completes.
   */
  ON_COMPLETION,
}
