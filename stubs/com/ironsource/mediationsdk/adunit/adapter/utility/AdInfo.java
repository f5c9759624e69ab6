package com.ironsource.mediationsdk.adunit.adapter.utility;

/** Stand-in for ironSource's AdInfo. */
public class AdInfo {
    private final String adUnit;

    public AdInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    public String getAdUnit() {
        return adUnit;
    }
}
