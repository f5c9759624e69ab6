/*
 * Declares the two outcomes of an ad load: success, or failure with an ad unit and an error.
 */
package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.LoadError;

public interface AdLoadCallback
{
    void onLoaded();
    void onFailedLoad(String adUnitId, LoadError error);
}
