package com.google.android.ad.common;

import kotlinx.coroutines.r0;

public final class AdScopeHolder {

    public static final AdScopeHolder instance = new AdScopeHolder();

    private AdScopeHolder() {
    }

    public static r0 scope;
}
