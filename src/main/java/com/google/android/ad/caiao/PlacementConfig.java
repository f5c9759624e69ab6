/*
 * Gson-mapped settings for one ad placement: a timeout, a showing condition and the list of
 * candidate networks. Absent keys keep the defaults of 120, an empty condition and an empty
 * network list.
 */
package com.google.android.ad.caiao;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PlacementConfig {
    @SerializedName("time_out")
    private long timeOut = 120;
    @SerializedName("showing_condition")
    private ShowingCondition showingCondition = new ShowingCondition();
    @SerializedName("networks")
    private List<NetworkConfig> networks = new ArrayList<>();

    public List<NetworkConfig> getNetworks() {
        return this.networks;
    }

    public ShowingCondition getShowingCondition() {
        return this.showingCondition;
    }
}
