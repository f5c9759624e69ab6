package com.unity3d.mediation.s2s;

import androidx.annotation.NonNull;

import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.tracking.TrackingCallback;

import okhttp3.Response;

/**
 * A callback to be invoked on a response/failure during HTTP request.
 */
public final class S2sCallback implements TrackingCallback {
  @Override
  public void onSuccess(@NonNull Response response) {
    // The response is closed here, like in the crash report and diagnostic callbacks.
    response.close();
    MediationLogger.debug("Successfully sent s2s callback event");
  }

  @Override
  public void onError(@NonNull Exception exception) {
    MediationLogger.debug("Failed to send an s2s callback event");
  }
}
