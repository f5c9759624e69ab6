/*
 * Unchecked exception subtype for initialization failures, carrying only a message.
 */
package com.unity3d.mediation.exceptions;

public final class InitializationException extends MediationException {
    public InitializationException(String message) {
        super(message);
    }
}
