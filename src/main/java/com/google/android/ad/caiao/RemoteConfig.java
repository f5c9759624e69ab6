/*
 * Root of the Gson-mapped remote configuration. It holds a consent flag, a version, an app id,
 * rewarded and app-open placements, and further placements keyed by name in units.
 */
package com.google.android.ad.caiao;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfig {
    @SerializedName("userConsent")
    private boolean userConsent;
    @SerializedName("version")
    private int version = -100;
    @SerializedName("appIdForUC")
    private String appIdForUC;
    @SerializedName("rewardedAd")
    private PlacementConfig rewardedAd;
    @SerializedName("appOpenAd")
    private PlacementConfig appOpenAd;
    @SerializedName("units")
    private Map<String, PlacementConfig> units = new HashMap<>();

    public String getAppIdForUC() {
        return this.appIdForUC;
    }

    public PlacementConfig getAppOpenAd() {
        return this.appOpenAd;
    }

    public PlacementConfig getRewardedAd() {
        return this.rewardedAd;
    }

    public Map<String, PlacementConfig> getUnits() {
        return this.units;
    }

    public boolean getUserConsent() {
        return this.userConsent;
    }

    public int getVersion() {
        return this.version;
    }
}
