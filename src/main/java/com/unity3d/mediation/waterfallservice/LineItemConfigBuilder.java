/*
 * Mutable settings for one line item, read once by the LineItemConfig constructor.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.HashMap;

public final class LineItemConfigBuilder {
    public AdNetwork adapterType = AdNetwork.UNKNOWN;
    public final HashMap extras = new HashMap();
    /**
     * Priority and revenue accuracy have no default and stay null unless set.
     */
    public Enums.LineItemPriority lineItemPriority;
    public String placementId = "";
    public String adUnitId = "";
    public String label = "";
    public Enums.UsageType usageType = Enums.UsageType.UNKNOWN_USAGE_TYPE;
    public Enums.PubRevAccuracy pubRevAccuracy;
    public long startTime;
    /**
     * By default the waterfall waits 30 seconds for each item.
     */
    public long timeoutMillis = 30000L;
}
