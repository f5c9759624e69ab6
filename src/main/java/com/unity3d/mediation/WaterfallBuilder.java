/*
 * Turns a configuration response into a Waterfall of line items. buildWaterfall starts a fresh
 * inner builder on each call and names it after the configuration's waterfall id. It copies each
 * line item of the ad unit's waterfall into a LineItemConfig with network, revenue, name,
 * priority, usage, parameters and a load timeout that defaults to 30 seconds, then builds the
 * Waterfall. A null configuration or ad unit yields a waterfall with no line items. The
 * waterfallservice builder shares this class's name, so it is written fully qualified.
 */
package com.unity3d.mediation;

import androidx.annotation.Nullable;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.waterfallservice.LineItemConfig;
import com.unity3d.mediation.waterfallservice.LineItemConfigBuilder;
import com.unity3d.mediation.waterfallservice.Waterfall;

import java.util.ArrayList;
import java.util.Map;

public final class WaterfallBuilder {

    public final Sdk.ConfigurationResponse configuration;
    /**
     * Replaced on every buildWaterfall call, so repeated calls do not pile up line items, and the
     * field holds the builder from the latest call.
     */
    public com.unity3d.mediation.waterfallservice.WaterfallBuilder waterfallBuilder;

    public WaterfallBuilder(Sdk.ConfigurationResponse configuration) {
        this.configuration = configuration;
        waterfallBuilder = new com.unity3d.mediation.waterfallservice.WaterfallBuilder();
    }

    public Waterfall buildWaterfall() {
        // The builder created in the constructor is discarded here; only this fresh one feeds the
        // returned Waterfall.
        waterfallBuilder = new com.unity3d.mediation.waterfallservice.WaterfallBuilder();
        waterfallBuilder.name = extractName(configuration);
        ArrayList<LineItemConfig> lineItems = new ArrayList<>();
        if (configuration != null) {
            Sdk.ConfigurationResponse.AdUnit adUnit = configuration.getAdUnit();
            if (adUnit != null) {
                for (Sdk.ConfigurationResponse.LineItem item
                        : adUnit.getWaterfall().getLineItemsList()) {
                    LineItemConfigBuilder builder = new LineItemConfigBuilder();
                    builder.lineItemId = item.getLineItemId();
                    builder.adNetwork = kotlinx.coroutines.n0.w(item.getAdNetwork());
                    item.getPubRev();
                    builder.pubRevPerImpressionMicros = item.getPubRevPerImpressionInMicros();
                    builder.pubRevCurrency = item.getPubRevCurrency();
                    builder.pubRevAccuracy = item.getPubRevAccuracy();
                    builder.lineItemName = item.getLineItemName();
                    builder.priorityType = item.getLineItemPriorityType();
                    builder.usageType = item.getLineItemUsageType();
                    Map<String, String> itemParameters = item.getItemParametersMap();
                    // Parameter entries are copied into the builder's own map, so later changes to
                    // the proto map do not reach it.
                    builder.parameters.putAll(itemParameters);
                    long loadTimeoutMillis = item.getLoadTimeoutInMilliseconds();
                    // Fall back to a 30 second timeout when none is configured.
                    if (loadTimeoutMillis == 0L) {
                        loadTimeoutMillis = 30000L;
                    }
                    builder.loadTimeoutMillis = loadTimeoutMillis;
                    // Line items keep the order of the configuration's list.
                    lineItems.add(new LineItemConfig(builder));
                }
            }
        }
        waterfallBuilder.lineItems.addAll(lineItems);
        return new Waterfall(waterfallBuilder);
    }

    @Nullable
    private String extractName(Sdk.ConfigurationResponse configuration) {
        // A null configuration gives a null name.
        if (configuration != null) {
            Sdk.ConfigurationResponse.Waterfall waterfall =
                    configuration.getAdUnit().getWaterfall();
            if (waterfall != null) {
                return waterfall.getWaterfallId();
            }
        }

        return null;
    }
}
