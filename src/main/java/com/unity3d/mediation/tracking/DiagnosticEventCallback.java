/*
 * Reports how posting one diagnostic event went: it logs the event type at debug level on success
 * or failure and closes the response on success. DiagnosticEventReporter.sendEvent creates a new
 * one for each post.
 */
package com.unity3d.mediation.tracking;

import androidx.annotation.NonNull;

import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.tracking.v2.proto.EventType;

import okhttp3.Response;

/**
 * A callback to be invoked on a response/failure during HTTP request.
 */
public final class DiagnosticEventCallback implements TrackingCallback {
  @NonNull public final EventType diagnosticEvent;

  public DiagnosticEventCallback(@NonNull DiagnosticEventReporter caller, @NonNull EventType event) {
    this.diagnosticEvent = event;
  }

  @Override
  public void onSuccess(@NonNull Response response) {
    MediationLogger.debug("Diagnostic Event: " + diagnosticEvent.toString());
    // Closing releases the response body and its connection.
    response.close();
  }

  @Override
  public void onError(@NonNull Exception exception) {
    MediationLogger.debug("Failed to send Diagnostic Event: " + diagnosticEvent.toString());
  }
}
