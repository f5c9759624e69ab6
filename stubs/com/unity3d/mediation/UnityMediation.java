package com.unity3d.mediation;

/** Stand-in for Unity Mediation's state query: nothing here starts the mediation SDK, so it stays uninitialised. */
public final class UnityMediation {
    private UnityMediation() {
    }

    public static InitializationState getInitializationState() {
        return InitializationState.UNINITIALIZED;
    }
}
