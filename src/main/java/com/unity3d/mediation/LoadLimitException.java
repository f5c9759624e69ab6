/*
 * Signals a load refused by LoadRateLimiter.checkLoadAllowed; AdUnitBase.load turns it into
 * TOO_MANY_LOAD_REQUESTS.
 */
package com.unity3d.mediation;

public final class LoadLimitException extends ConfigurationException {
    public LoadLimitException(String message) {
        super(message);
    }
}
