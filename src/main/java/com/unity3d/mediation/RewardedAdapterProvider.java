/*
 * Creates rewarded adapters for the waterfall. It reports RewardedAdapter as its adapter class,
 * and for each network it looks up the matching rewarded adapter from the shared
 * MediationAdaptersManager and returns it wrapped together with this provider and a fixed
 * constant. The activity passed in is kept as a public field.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapter;
import com.unity3d.mediation.waterfallservice.AdapterFactory;

public final class RewardedAdapterProvider implements AdapterFactory {

    public final Activity activity;

    public RewardedAdapterProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Class getAdapterClass() {
        return RewardedAdapter.class;
    }

    @Override
    public com.google.firebase.remoteconfig.internal.k createAdapter(AdNetwork network) {
        // The lookup is made on every call, so each createAdapter call goes back to the shared
        // manager for the adapter of that network.
        RewardedAdapter adapter = MediationAdaptersManager.INSTANCE
                .getRewardedAdAdapterForAdNetwork(network);

        // Wraps the adapter together with this provider.
        return new com.google.firebase.remoteconfig.internal.k(this, 5, adapter);
    }
}
