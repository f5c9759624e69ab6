/*
 * Binds to the advertising-identifier service in the com.google.android.gms package, blocks until
 * the connection delivers its binder, reads the advertising info into an atomic reference, then
 * unbinds. BinderQueueConnection carries the binder from Android's callback to the waiting thread,
 * and AdvertisingIdStub turns it into a service object. Failures are logged, and infoRef keeps its
 * previous value.
 */
package com.unity3d.mediation.utilities;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.unity3d.mediation.logger.MediationLogger;

import java.util.concurrent.atomic.AtomicReference;

public final class AdvertisingInfoFetcher implements AdvertisingInfoSource {
    /**
     * Null until a read succeeds; being atomic, it can be read from other threads.
     */
    public final AtomicReference infoRef = new AtomicReference();

    /**
     * Blocks in takeBinder until onServiceConnected delivers the binder; Android delivers that
     * callback on the main thread, so calling this on the main thread would wait forever.
     */
    public final void fetchAdvertisingInfo(Context context) {
        BinderQueueConnection binderQueueConnection = new BinderQueueConnection(this);
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // False when no service matches the intent; then no binder will arrive, so the wait is
        // skipped.
        boolean bindService = context.bindService(intent, binderQueueConnection, Context.BIND_AUTO_CREATE);
        try {
            if (bindService) {
                AdvertisingIdService service = AdvertisingIdStub.asInterface(binderQueueConnection.takeBinder());
                if (service != null) {
                    AdvertisingIdProxy proxy = (AdvertisingIdProxy) service;
                    this.infoRef.set(proxy.getAdvertisingInfo());
                    proxy.queryTrackingLimit();
                }
            } else {
                MediationLogger.getInstance().logger.finer("Could not bind to identifier service intent.");
            }
        } catch (RemoteException | IllegalStateException | InterruptedException e) {
            String errorText = String.valueOf(e);
            // Capacity is the error text plus room for the fixed prefix.
            StringBuilder sb = new StringBuilder(errorText.length() + 35);
            sb.append("Couldn't get advertising info: ");
            sb.append(errorText);
            MediationLogger.getInstance().logger.finer(sb.toString());
            // Only an interrupt restores the thread's interrupt flag.
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that catching the exception cleared, so callers can
                // still see the interrupt.
                Thread.currentThread().interrupt();
            }
        } finally {
            // Unbinds only after a successful bind, whether or not the read succeeded.
            if (bindService) {
                context.unbindService(binderQueueConnection);
            }
        }
    }
}
