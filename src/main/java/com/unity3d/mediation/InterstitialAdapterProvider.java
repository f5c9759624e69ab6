/*
 * Creates interstitial adapters for the waterfall. It reports InterstitialAdapter as its adapter
 * class, and for each network it looks up the matching interstitial adapter from the shared
 * MediationAdaptersManager and returns it wrapped together with this provider and a fixed
 * constant. The activity passed in is kept as a public field.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapter;
import com.unity3d.mediation.waterfallservice.AdapterFactory;

public final class InterstitialAdapterProvider implements AdapterFactory {

    public final Activity activity;

    public InterstitialAdapterProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Class getAdapterClass() {
        return InterstitialAdapter.class;
    }

    @Override
    public com.google.firebase.remoteconfig.internal.k createAdapter(AdNetwork network) {
        // The lookup is made on every call, so each createAdapter call goes back to the shared
        // manager for the adapter of that network.
        InterstitialAdapter adapter = MediationAdaptersManager.INSTANCE
                .getInterstitialAdAdapterForAdNetwork(network);

        // Wraps the adapter together with this provider.
        return new com.google.firebase.remoteconfig.internal.k(this, 3, adapter);
    }
}
