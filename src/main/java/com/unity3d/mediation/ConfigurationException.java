package com.unity3d.mediation;

import java.io.IOException;

/**
 * An exception thrown when there is an error in reading or interpreting config related data.
 */
public class ConfigurationException extends Exception {
    /**
     * Used for configuration that is missing or malformed.
     */
    public ConfigurationException(String message) {
        super(message);
    }

    /**
     * Used when the fetch failed on I/O, and keeps that cause.
     */
    public ConfigurationException(String message,
            IOException cause) {
        super(message, cause);
    }
}
