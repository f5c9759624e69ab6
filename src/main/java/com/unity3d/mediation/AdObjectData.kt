/*
 * Holds the inputs for loading one ad unit and derives the instantiation-service format from the
 * tracking format on construction.
 */
package com.unity3d.mediation

import com.unity3d.mediation.instantiationservice.v1.proto.Enums

data class AdObjectData(
    val trackingAdUnitFormat: com.unity3d.mediation.tracking.v2.proto.AdUnitFormat,
    val adUnitId: String,
    val bundleId: String,
    val privacyInformation: Map<com.unity3d.mediation.mediationadapter.privacy.PrivacyType, com.unity3d.mediation.mediationadapter.privacy.PrivacyState>,
    val scrubPii: Boolean,
    val eventExtras: com.unity3d.mediation.tracking.EventParameters?,
    val adapterFactory: com.unity3d.mediation.waterfallservice.AdapterFactory
) {
    // 按追踪用格式的序号换算为实例化服务的广告单元格式
    val adUnitFormat: Enums.AdUnitFormat = when (trackingAdUnitFormat.ordinal) {
        // Ordinal 0 and any ordinal above 3 give UNRECOGNIZED, and the mapping follows the
        // tracking enum's declaration order.
        1 -> Enums.AdUnitFormat.REWARDED
        2 -> Enums.AdUnitFormat.INTERSTITIAL
        3 -> Enums.AdUnitFormat.BANNER
        else -> Enums.AdUnitFormat.UNRECOGNIZED
    }
}
