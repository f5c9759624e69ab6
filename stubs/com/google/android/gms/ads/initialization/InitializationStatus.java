package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' InitializationStatus. */
public interface InitializationStatus {
    boolean isReady();
}
