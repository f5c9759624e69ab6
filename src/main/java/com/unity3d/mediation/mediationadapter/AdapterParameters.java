/*
 * Holds the string parameters and per-type privacy states handed to an adapter's initialize call;
 * the constructor keeps both maps by reference, not as copies.
 */
package com.unity3d.mediation.mediationadapter;

import androidx.annotation.NonNull;

import com.unity3d.mediation.mediationadapter.privacy.PrivacyState;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyType;

import java.util.Map;

/**
 * Parameters that are passed to {@link
 * com.unity3d.mediation.mediationadapter.MediationAdapter#initialize} when an adapter is
 * initialized.
 */
public final class AdapterParameters {
  public final Map<String, String> parameters;
  public final Map<PrivacyType, PrivacyState> privacyStates;

  @NonNull
  public String getParameter(
    @NonNull String key
  ) {
    // Plain lookup in the parameters map with no default, so a key that is absent gives null.
    return parameters.get(key);
  }

  public AdapterParameters(
    @NonNull Map<String, String> parameters,
    @NonNull Map<PrivacyType, PrivacyState> privacyStates
  ) {
    this.parameters = parameters;
    this.privacyStates = privacyStates;
  }
}
