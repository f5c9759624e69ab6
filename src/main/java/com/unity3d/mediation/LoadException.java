/*
 * Adds a LoadError to ConfigurationException, so whoever catches it gets a typed reason along with
 * the message.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

public final class LoadException extends ConfigurationException
{

    public final LoadError loadError;

    public LoadException( String message, LoadError loadError)
    {
        super(message);
        this.loadError = loadError;
    }

}
