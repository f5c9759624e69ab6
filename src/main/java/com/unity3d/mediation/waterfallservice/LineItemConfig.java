/*
 * Frozen copy of a builder's line-item settings: network, placement, ad unit, priority, usage
 * type, per-item load timeout, and the extras passed to the adapter.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.HashMap;

/**
 * Immutable snapshot of a LineItemConfigBuilder.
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
    /**
     * Milliseconds the waterfall waits for this item; a negative value makes WaterfallLoadTask
     * skip the item.
     */
    public final long timeoutMillis;

    public LineItemConfig(LineItemConfigBuilder builder) {
        this.placementId = builder.placementId;
        this.adapterType = builder.adapterType;
        // Copies extras into a new map, so later changes to the builder's map do not show here;
        // the copy itself can still be changed.
        this.extras = new HashMap(builder.extras);
        this.startTime = builder.startTime;
        this.adUnitId = builder.adUnitId;
        this.pubRevAccuracy = builder.pubRevAccuracy;
        this.label = builder.label;
        this.lineItemPriority = builder.lineItemPriority;
        this.usageType = builder.usageType;
        this.timeoutMillis = builder.timeoutMillis;
    }
}
