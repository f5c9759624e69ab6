/*
 * Builds a lookup table from AdapterShowError ordinals to the case numbers 1, 2 and 3. A switch
 * over that enum can then branch on table values instead of on the constants themselves.
 */
package com.unity3d.mediation.errors;

import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

public abstract class ErrorTypeMapping {
    // Ordinal lookup table used when switching over AdapterShowError values.
    public static final int[] $SwitchMap$com$unity3d$mediation$mediationadapter$errors$AdapterShowError = new int[AdapterShowError.values().length];

    static {
        // Each store sits in its own try block. If a constant is absent from the AdapterShowError
        // loaded at run time, NoSuchFieldError is swallowed, that slot stays 0 and the later slots
        // still get filled.
        try {
            // For example, AD_NOT_LOADED's slot gets 1. An ordinal left unset reads 0, the default
            // for a new int array.
            $SwitchMap$com$unity3d$mediation$mediationadapter$errors$AdapterShowError[AdapterShowError.AD_NOT_LOADED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$errors$AdapterShowError[AdapterShowError.AD_NETWORK_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$mediation$mediationadapter$errors$AdapterShowError[AdapterShowError.INVALID_ACTIVITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }

    public ErrorTypeMapping() {
    }
}
