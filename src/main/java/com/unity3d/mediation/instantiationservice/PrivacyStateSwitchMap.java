/*
 * Gives each PrivacyState ordinal a case number, DENIED 1, GIVEN 2 and NOT_DETERMINED 3, so a
 * switch on the enum can branch on plain ints.
 */
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.mediationadapter.privacy.PrivacyState;

/** Switch table mapping each PrivacyState to its case index. */
public abstract class PrivacyStateSwitchMap {
  public static final int[] $SwitchMap$com$unity3d$mediation$mediationadapter$privacy$PrivacyState =
      new int[PrivacyState.values().length];

  static {
    // Each entry has its own try, so a constant absent at runtime throws NoSuchFieldError, is
    // skipped, and leaves its slot at 0 without stopping the others.
    try {
      $SwitchMap$com$unity3d$mediation$mediationadapter$privacy$PrivacyState[
          PrivacyState.DENIED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$unity3d$mediation$mediationadapter$privacy$PrivacyState[
          PrivacyState.GIVEN.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$unity3d$mediation$mediationadapter$privacy$PrivacyState[
          PrivacyState.NOT_DETERMINED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
