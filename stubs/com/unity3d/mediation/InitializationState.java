package com.unity3d.mediation;

/** Stand-in for Unity Mediation's InitializationState. */
public enum InitializationState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED
}
