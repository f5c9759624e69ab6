package com.google.android.ad.common;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import kotlinx.coroutines.h;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final h<? super Boolean> continuation;
    public final AppLovinSdk sdk;

    public AppLovinInitListener(h<? super Boolean> continuation, AppLovinSdk sdk) {
        this.continuation = continuation;
        this.sdk = sdk;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        this.continuation.resumeWith(sdk.isInitialized());
    }
}
