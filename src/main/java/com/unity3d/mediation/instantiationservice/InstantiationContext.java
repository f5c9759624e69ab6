/*
 * Carries the session identifiers sent with instantiation requests; DiagnosticEventReporter reads
 * their session id for each event it sends.
 */
package com.unity3d.mediation.instantiationservice;

import androidx.annotation.NonNull;

import com.unity3d.mediation.SessionIdentifiers;

/** Context info sent alongside instantiation requests */
public final class InstantiationContext {

  public final SessionIdentifiers config;

  public InstantiationContext(@NonNull SessionIdentifiers config) {
    this.config = config;
  }
}
