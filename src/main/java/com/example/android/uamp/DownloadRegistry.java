package com.example.android.uamp;

import android.net.Uri;

import com.google.android.api3.downloader.DLEndPoint;

import java.util.HashMap;

public final class DownloadRegistry {
    public static final DownloadRegistry instance = new DownloadRegistry();
    public static final DLEndPoint endPoint = new DLEndPoint();
    /**
     * A shared map with no synchronization, so callers must confine access to one thread or
     * lock it themselves.
     */
    public static final HashMap<Uri, CachedDownloadResponse> activeDownloads = new HashMap<>();
    private DownloadRegistry() { }
}
