package com.example.android.uamp;

/**
 * Holds the music service so that notification callbacks can reach it.
 */
public final class NotificationServiceBridge implements com.google.android.exoplayer2.ui.q {
    public final MusicService service;
    public NotificationServiceBridge(MusicService service) {
        this.service = service;
    }
}
