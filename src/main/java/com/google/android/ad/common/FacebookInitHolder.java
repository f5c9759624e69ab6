package com.google.android.ad.common;

import kotlinx.coroutines.Deferred;

/**
 * Process-wide handle to the Facebook init; it is null until assigned.
 */
public final class FacebookInitHolder {
    public static Deferred<Boolean> initJob;

    public static final FacebookInitHolder instance = new FacebookInitHolder();

    private FacebookInitHolder() {
    }
}
