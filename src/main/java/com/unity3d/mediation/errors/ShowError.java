/*
 * Lists two show failure kinds: ad not loaded and action blocked.
 */
package com.unity3d.mediation.errors;

public enum ShowError {
    AD_NOT_LOADED,
    ACTION_BLOCKED
}
