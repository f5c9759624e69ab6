/*
 * Ties the player notification to the MusicService lifecycle: an ongoing notification starts the
 * service and promotes it to the foreground, and cancellation drops the foreground state and stops
 * the service. The isForeground flag stops repeated ongoing posts from promoting it again.
 */
package com.example.android.uamp;

import android.app.Notification;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public final class NotificationServiceBridge implements com.google.android.exoplayer2.ui.PlayerNotificationManager.NotificationListener {
    public final MusicService service;
    private boolean isForeground = false;
    public NotificationServiceBridge(MusicService service) {
        this.service = service;
    }

    /**
     * An ongoing notification (playing) keeps the service in the foreground.
     */
    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        // A non-ongoing post changes nothing, so a service already in the foreground stays there
        // until the notification is cancelled.
        if (ongoing && !isForeground) {
            // The service is started, not only bound, before startForeground promotes it.
            ContextCompat.startForegroundService(service, new Intent(service, MusicService.class));
            service.startForeground(notificationId, notification);
            isForeground = true;
        }
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        service.stopForeground(true);
        // Resetting the flag lets a later ongoing notification promote the service again.
        isForeground = false;
        service.stopSelf();
    }
}
