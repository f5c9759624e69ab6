package com.bumptech.glide.integration.okhttp3

import androidx.room.StoredObject
import com.bumptech.glide.ImageWorker
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import com.google.android.api3.PendingResult
import com.google.android.api3.launchIn
import com.google.gson.JsonObject
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Fetches an image: the server first says how to request the URL (see [OkHttpFetchCallback]),
 * then the request runs on [client] and its body is handed to Glide.
 */
class OkHttpStreamFetcher(val client: Call.Factory, val url: GlideUrl) : DataFetcher<InputStream>, Callback {
    var call: Call? = null
    var callback: DataFetcher.DataCallback<in InputStream>? = null
    private var job: PendingResult? = null
    private var stream: InputStream? = null
    private var responseBody: ResponseBody? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        this.callback = callback
        // Only url is set; zeros and a null hashString fill the other fields.
        val params = StoredObject(JsonObject().apply { addProperty("url", url.toStringUrl()) }, 0, 0, null, 0L, 0, 0)
        // The job is kept so cancel can stop the server step; its answer reaches
        // OkHttpFetchCallback.
        job = ImageWorker().launchIn(params).also { it.subscribe(OkHttpFetchCallback(this)) }
    }

    override fun onFailure(call: Call, e: IOException) {
        callback?.onLoadFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is kept even on failure, so cleanup closes it either way.
        responseBody = response.body
        val body = responseBody
        if (response.isSuccessful && body != null) {
            // The stream is wrapped with the declared length so Glide can check the bytes it
            // reads.
            stream = ContentLengthInputStream.obtain(body.byteStream(), body.contentLength())
            callback?.onDataReady(stream)
        } else {
            callback?.onLoadFailed(HttpException(response.message, response.code))
        }
    }

    override fun cleanup() {
        try {
            stream?.close()
        } catch (e: IOException) {
            // Ignored
        }
        responseBody?.close()
        // With callback cleared, a late onResponse or onFailure reports nothing.
        callback = null
    }

    override fun cancel() {
        // Both are cancelled because the load may be at the server step or the HTTP call.
        job?.cancel()
        call?.cancel()
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    /**
     * REMOTE tells Glide the data came over the network, which drives its disk cache choice.
     */
    override fun getDataSource(): DataSource = DataSource.REMOTE
}
