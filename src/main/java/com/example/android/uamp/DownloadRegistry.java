package com.example.android.uamp;

import com.google.android.api3.downloader.DLEndPoint;

import java.util.HashMap;

public final class DownloadRegistry {
    public static final DownloadRegistry instance = new DownloadRegistry();
    public static final DLEndPoint endPoint = new DLEndPoint();
    /**
     * A raw shared map with no synchronization, so callers must confine access to one thread or
     * lock it themselves.
     */
    public static final HashMap activeDownloads = new HashMap();
    private DownloadRegistry() { }
}
