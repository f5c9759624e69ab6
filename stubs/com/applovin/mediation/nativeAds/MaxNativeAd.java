package com.applovin.mediation.nativeAds;

/** Stand-in for AppLovin MAX's MaxNativeAd: a click on a native ad goes nowhere here. */
public class MaxNativeAd {
    public void performClick() {
    }
}
