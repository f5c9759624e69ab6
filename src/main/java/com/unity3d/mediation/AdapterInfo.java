/*
 * Holds one mediation adapter with its context, its network kind, a string map of extras and an
 * initialization state that starts as UNINITIALIZED. getNetworkName turns the adapter-side network
 * enum into the protocol enum, which AdapterInitCallback reads when it reports the network in
 * tracking events.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class AdapterInfo implements ConfigurationHolder {

    public final AdapterContext adapterContext;

    public final MediationAdapter adapter;
    public final AdNetwork networkKind;
    /**
     * Not final, and set to an empty HashMap, so it is non-null right after construction and can
     * be filled or replaced later.
     */
    public Map<String, String> extras;

    /**
     * An AtomicReference lets several threads read or compare-and-set the state without locking.
     */
    public final AtomicReference<AdapterInitializationState> initState;



    public AdapterInfo(AdapterContext adContext, MediationAdapter adapter, AdNetwork network) {
        adapterContext = adContext;
        this.adapter = adapter;
        networkKind = network;
        extras = new HashMap<>();
        initState = new AtomicReference<>(AdapterInitializationState.UNINITIALIZED);
    }

    public Enums.AdNetworkName getNetworkName()
    {
        // A switch on a null enum throws NullPointerException, so a null network kind is turned
        // into UNRECOGNIZED before the switch is reached.
        if(networkKind == null)return Enums.AdNetworkName.UNRECOGNIZED;
        switch (networkKind) {
            case ADCOLONY :
                return Enums.AdNetworkName.ADCOLONY;
            case ADMOB:
                return Enums.AdNetworkName.ADMOB;
            case APPLOVIN:
                return Enums.AdNetworkName.APPLOVIN;
            case FACEBOOK:
                return Enums.AdNetworkName.FACEBOOK;
            case IRONSOURCE:
                return Enums.AdNetworkName.IRONSOURCE;
            case MOPUB:
                return Enums.AdNetworkName.MOPUB;
            case UNITY:
                return Enums.AdNetworkName.UNITY;
            case VUNGLE:
                return Enums.AdNetworkName.VUNGLE;
            case MINTEGRAL:
                return Enums.AdNetworkName.MINTEGRAL;
            case SNAPCHAT:
                return Enums.AdNetworkName.SNAPCHAT;
            // Any AdNetwork constant not listed above also maps to UNRECOGNIZED.
            default:
                return Enums.AdNetworkName.UNRECOGNIZED;
        }
    }

}
