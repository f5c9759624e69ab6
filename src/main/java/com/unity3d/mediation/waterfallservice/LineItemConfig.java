package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.HashMap;

/**
 * Immutable snapshot of a WaterfallRequestBuilder.
 */
public final class LineItemConfig {
    public final AdNetwork adapterType;
    public final String adUnitId;
    public final Enums.PubRevAccuracy pubRevAccuracy;
    public final String label;
    public final Enums.LineItemPriority lineItemPriority;
    public final String placementId;
    public final long startTime;
    public final HashMap extras;
    public final Enums.UsageType usageType;
    public final long timeoutMillis;

    public LineItemConfig(WaterfallRequestBuilder waterfallRequestBuilder) {
        this.placementId = waterfallRequestBuilder.placementId;
        this.adapterType = waterfallRequestBuilder.adapterType;
        // Copies extras so later changes to the builder's map do not reach this config.
        this.extras = new HashMap(waterfallRequestBuilder.extras);
        this.startTime = waterfallRequestBuilder.startTime;
        this.adUnitId = waterfallRequestBuilder.adUnitId;
        this.pubRevAccuracy = waterfallRequestBuilder.pubRevAccuracy;
        this.label = waterfallRequestBuilder.label;
        this.lineItemPriority = waterfallRequestBuilder.lineItemPriority;
        this.usageType = waterfallRequestBuilder.usageType;
        this.timeoutMillis = waterfallRequestBuilder.timeoutMillis;
    }
}
