/*
 * Holds two lookup tables that turn enum ordinals into fixed case numbers starting at 1, one for
 * InitializationState and one for AdNetwork. The numbers stay the same however the enum constants
 * are ordered. Both tables are filled once, in the static initializer, when the class is first
 * used.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.AdNetwork;

public abstract class InitializationStateSwitchMap {
    /**
     * Indexed by InitializationState ordinal. INITIALIZED maps to 1, INITIALIZING to 2,
     * UNINITIALIZED to 3, and any slot not assigned stays 0.
     */
    public static final int[] $SwitchMap$com$unity3d$mediation$InitializationState;
    public static final int[] $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork;

    static {
        InitializationState.values();
        // The length is fixed at 3, unlike the AdNetwork table, which is sized from values(). This
        // table covers ordinals 0 to 2 only.
        $SwitchMap$com$unity3d$mediation$InitializationState = new int[3];
        // Each assignment is guarded on its own. If a constant is missing from the enum at run
        // time, the NoSuchFieldError is caught, that slot stays 0, and the remaining slots are
        // still filled.
        try {
            $SwitchMap$com$unity3d$mediation$InitializationState[InitializationState.INITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$InitializationState[InitializationState.INITIALIZING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$InitializationState[InitializationState.UNINITIALIZED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from the current number of AdNetwork constants, so any network not listed below
        // keeps 0. For example, ADCOLONY maps to 1 and SNAPCHAT to 10.
        $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork = new int[AdNetwork.values().length];
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.ADCOLONY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.ADMOB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.APPLOVIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.FACEBOOK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.IRONSOURCE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.MOPUB.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.UNITY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.VUNGLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.MINTEGRAL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$AdNetwork[AdNetwork.SNAPCHAT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
