package com.google.android.api3

import androidx.room.StoredObject
import com.google.android.api3.downloader.DLEndPoint
import com.google.android.api3.downloader.DownloadRequest

/**
 * Asks the download endpoint for the real request behind a lazy URL.
 */
fun DLEndPoint.dL(params: StoredObject): WorkerResult<DownloadRequest> = launchIn(params)
