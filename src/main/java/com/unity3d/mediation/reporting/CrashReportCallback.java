/*
 * Logs at debug level whether a crash report upload succeeded or failed, and closes the HTTP
 * response on success to release it.
 */
package com.unity3d.mediation.reporting;

import androidx.annotation.NonNull;

import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.tracking.TrackingCallback;

import okhttp3.Response;

/**
 * Implementation of TrackingCallback for crash reports.
 */
public final class CrashReportCallback implements TrackingCallback {
  @Override
  public void onSuccess(@NonNull Response response) {
    MediationLogger.debug("Unity Mediation crash report sent.");
    response.close();
  }

  @Override
  public void onError(@NonNull Exception exception) {
    // Only a fixed message is logged; the exception's details are not.
    MediationLogger.debug("Failed to send Unity mediation crash report");
  }
}
