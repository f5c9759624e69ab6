/*
 * Base state for one line-item load: a one-shot latch, the loaded flag, the result and the wait
 * limit.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.mediationadapter.errors.AdapterError;

import java.util.concurrent.CountDownLatch;

public class LoadWaiter {
    /**
     * Count of one, so a single countDown releases the waiting thread.
     */
    public final CountDownLatch loadLatch = new CountDownLatch(1);
    public boolean loaded;
    public Object result;
    public final long timeoutMillis;

    public LoadWaiter(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        this.loaded = false;
    }

    public void onLoadFailed(AdapterError error, String message) {
        throw null;
    }
}
