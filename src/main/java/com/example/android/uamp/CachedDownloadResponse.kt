/*
 * Pairs a resolved request with its creation time, which the ten-minute expiry checks compare
 * against.
 */
package com.example.android.uamp

import com.google.android.api3.downloader.DownloadRequest

class CachedDownloadResponse(val response: DownloadRequest) {
    val timestamp = System.currentTimeMillis()
}
