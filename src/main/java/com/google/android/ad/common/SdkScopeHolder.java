package com.google.android.ad.common;

import kotlinx.coroutines.Deferred;

public final class SdkScopeHolder {
    public static Deferred<Boolean> scope;

    public static final SdkScopeHolder instance = new SdkScopeHolder();

    private SdkScopeHolder() {
    }
}
