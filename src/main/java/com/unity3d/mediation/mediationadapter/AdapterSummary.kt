package com.unity3d.mediation.mediationadapter

/**
 * Summary of a mediation adapter.
 *
 * @param adNetwork Ad network served by the Adapter.
 * @param adapterSDKVersion Mediation Adapter version.
 * @param adNetworkSDKVersion Ad Network wrapped by the Adapter version.
 */
data class AdapterSummary(
    val adNetwork: AdNetwork,
    val adapterSDKVersion: String,
    val adNetworkSDKVersion: String,
)
