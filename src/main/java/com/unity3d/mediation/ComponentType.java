/*
 * Lists four component kinds: INSTANTIATION, TRACKING, DIAGNOSTICS and S2S.
 */
package com.unity3d.mediation;

public enum ComponentType
{
    INSTANTIATION,

    TRACKING,

    DIAGNOSTICS,

    S2S
}
