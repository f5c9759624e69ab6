/*
 * Gives each AdNetwork ordinal a case number from 1 to 10, so a switch on the enum can branch on
 * plain ints.
 */
package com.unity3d.mediation.s2s;

import com.unity3d.mediation.mediationadapter.AdNetwork;

/** Switch table mapping each AdNetwork to its case index. */
public abstract class AdNetworkSwitchMap {
  public static final int[] $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork;

  static {
    // Sized by AdNetwork.values(), so any constant not assigned below keeps 0; with no try blocks,
    // one missing constant makes the whole static initializer fail.
    int[] cases = new int[AdNetwork.values().length];
    cases[AdNetwork.ADCOLONY.ordinal()] = 1;
    cases[AdNetwork.ADMOB.ordinal()] = 2;
    cases[AdNetwork.APPLOVIN.ordinal()] = 3;
    cases[AdNetwork.FACEBOOK.ordinal()] = 4;
    cases[AdNetwork.IRONSOURCE.ordinal()] = 5;
    cases[AdNetwork.MOPUB.ordinal()] = 6;
    cases[AdNetwork.UNITY.ordinal()] = 7;
    cases[AdNetwork.VUNGLE.ordinal()] = 8;
    cases[AdNetwork.MINTEGRAL.ordinal()] = 9;
    cases[AdNetwork.SNAPCHAT.ordinal()] = 10;
    $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork = cases;
  }
}
