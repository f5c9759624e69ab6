/*
 * Service connection that hands the binder from Android's connect callback to a thread blocked
 * waiting for it, through a blocking queue. Each instance serves one takeBinder call; a second
 * call throws IllegalStateException.
 */
package com.unity3d.mediation.utilities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.unity3d.mediation.logger.MediationLogger;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderQueueConnection implements ServiceConnection {
    /**
     * Unbounded, so put in onServiceConnected does not wait for space.
     */
    public final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue();
    /**
     * Set on the first takeBinder call, even if that wait is then interrupted.
     */
    public boolean connectionUsed;

    public BinderQueueConnection(AdvertisingInfoFetcher fetcher) {
    }

    public final void onServiceDisconnected(ComponentName componentName) {
    }

    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            this.binderQueue.put(iBinder);
        } catch (InterruptedException unused) {
            MediationLogger.getInstance().logger.finer("Couldn't put service to binder queue");
            // Restores the interrupt flag cleared by the caught exception.
            Thread.currentThread().interrupt();
        }
    }

    // The binder may only be taken once per connection
    public final IBinder takeBinder() throws InterruptedException {
        if (!this.connectionUsed) {
            this.connectionUsed = true;
            // Blocks until onServiceConnected has put a binder.
            return (IBinder) this.binderQueue.take();
        }
        throw new IllegalStateException();
    }
}
