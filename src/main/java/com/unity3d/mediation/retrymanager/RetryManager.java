package com.unity3d.mediation.retrymanager;

/**
 * Declares no methods.
 */
public interface RetryManager {
}
