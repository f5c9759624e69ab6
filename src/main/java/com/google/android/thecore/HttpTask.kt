package com.google.android.thecore

import com.google.common.util.concurrent.SettableFuture
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.ByteString

/**
 * One HTTP call on a thecore client. execute starts it; when it ends the callback gets this
 * wrapper with the body, the response or the exception set, and the future completes.
 */
open class HttpTask(private val request: Request? = null, private val client: OkHttpClient? = null) {
    @JvmField var connection: Call? = null
    @JvmField var rawResponse: Response? = null
    @JvmField var bodyText: String? = null
    @JvmField var future: SettableFuture<Any?>? = null
    var body: ByteString? = null
    var exception: Exception? = null
    val response: Response? get() = rawResponse

    open fun execute(callback: ((HttpTask) -> Unit)?): SettableFuture<Any?> {
        val future = SettableFuture.create<Any?>()
        this.future = future
        // Without a client, a default one is built for each call. A null request throws here.
        val call = (client ?: HttpClientBase.newClient(DefaultHttpClient)).newCall(request!!)
        connection = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                exception = e
                callback?.invoke(this@HttpTask)
                future.setException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // use closes the response after the body is read. rawResponse is closed by
                    // then, so only body and bodyText stay readable.
                    response.use {
                        rawResponse = it
                        body = it.body?.byteString()
                        bodyText = body?.utf8()
                    }
                } catch (e: IOException) {
                    exception = e
                }
                // In both paths the callback runs before the future completes.
                callback?.invoke(this@HttpTask)
                // The future completes with OkHttp's Response, not with this wrapper.
                future.set(response)
            }
        })
        return future
    }
}
