package com.ironsource.mediationsdk.ads.nativead;

/** Stand-in for ironSource's LevelPlayNativeAd: nothing is held, so destroying frees nothing. */
public class LevelPlayNativeAd {
    public void destroyAd() {
    }
}
