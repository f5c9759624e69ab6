/*
 * Bridges the AppLovin SDK init callback to a suspended coroutine.
 */
package com.google.android.ad.common;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import kotlinx.coroutines.CancellableContinuation;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final CancellableContinuation<? super Boolean> continuation;
    public final AppLovinSdk sdk;

    public AppLovinInitListener(CancellableContinuation<? super Boolean> continuation, AppLovinSdk sdk) {
        this.continuation = continuation;
        this.sdk = sdk;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Resumes with the SDK's own isInitialized() result rather than a fixed true, so an init
        // that finishes without initializing yields false.
        this.continuation.resumeWith(sdk.isInitialized());
    }
}
