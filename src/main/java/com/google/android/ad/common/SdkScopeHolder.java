package com.google.android.ad.common;

import kotlinx.coroutines.r0;

public final class SdkScopeHolder {
    public static r0 scope;

    public static final SdkScopeHolder instance = new SdkScopeHolder();

    private SdkScopeHolder() {
    }
}
