/*
 * Keeps a single shared ironSource init job, started on the library's ad scope, so repeated init
 * calls reuse it.
 */
package com.google.android.ad.common;

import android.content.Context;

import com.google.android.ad.AdDispatchers;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

public final class IronSourceInitHolder {

    public static final IronSourceInitHolder instance = new IronSourceInitHolder();

    private IronSourceInitHolder() {
    }

    /**
     * Null until the first init call; once set, it is shared by all callers and never reset here.
     */
    public static Deferred<Object> initJob;

    // Starts the ironSource init once; a cancelled init is started again.
    public static void init(Context context, String appKey) {
        if (initJob == null || initJob.isCancelled()) {
            // async with DEFAULT start runs initIronSource on AdDispatchers' scope, so init
            // returns at once and callers can await initJob.
            initJob = BuildersKt.async(AdDispatchers.INSTANCE.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> IronSourceInitCoroutineKt.initIronSource(context, appKey, continuation));
        }
    }
}
