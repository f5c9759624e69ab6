/*
 * Ordered list of line items tried in turn, plus the id sent in tracking events. It copies the
 * builder's list, so later changes to the builder do not affect it.
 */
package com.unity3d.mediation.waterfallservice;

import java.util.ArrayList;

public final class Waterfall {
    public final ArrayList lineItems;
    public final String waterfallId;

    public Waterfall(WaterfallBuilder waterfallBuilder) {
        this.waterfallId = waterfallBuilder.name;
        this.lineItems = new ArrayList(waterfallBuilder.lineItems);
    }
}
