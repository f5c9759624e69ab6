/*
 * Unchecked base exception carrying a message; callers need not declare it.
 */
package com.unity3d.mediation.exceptions;

public class MediationException extends RuntimeException {
    public MediationException(String message) {
        super(message);
    }
}
