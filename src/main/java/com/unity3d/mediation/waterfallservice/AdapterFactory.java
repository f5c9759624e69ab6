/*
 * Creates the adapter for an ad network, and names the adapter class used in not-found reports.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.mediationadapter.AdNetwork;

public interface AdapterFactory {
    com.google.firebase.remoteconfig.internal.k createAdapter(AdNetwork adNetwork);

    Class getAdapterClass();
}
