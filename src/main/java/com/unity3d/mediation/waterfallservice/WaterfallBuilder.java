/*
 * Mutable name and line-item list used to build a Waterfall.
 */
package com.unity3d.mediation.waterfallservice;

import java.util.ArrayList;

public final class WaterfallBuilder {
    public String name = "";
    public final ArrayList lineItems = new ArrayList();
}
