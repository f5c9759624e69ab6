package com.google.android.api3

import androidx.room.m1
import com.google.android.api3.downloader.DLEndPoint
import com.google.android.api3.downloader.DownloadRequest

/**
 * Asks the download endpoint for the real request behind a lazy URL.
 */
fun DLEndPoint.dL(params: m1): WorkerResult<DownloadRequest> = launchIn(params)
