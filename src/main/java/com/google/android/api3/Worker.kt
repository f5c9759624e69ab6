package com.google.android.api3

import android.util.Base64
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.room.StoredObject
import com.google.android.thecore.DefaultHttpClient
import com.google.android.thecore.newClient
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * One server request kind: an identity payload and a tag. launchIn sends the tag, the payload and
 * the JSON parameters to the endpoint that the api3.endpoint setting names; the JSON answer goes
 * through createResponse into the typed answer RES. The last request is kept in pendingResult.
 */
abstract class Worker<RES : ApiResult>(val identifier: ApiPayload, val tag: String) : DefaultLifecycleObserver {

    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Only the newest request; launch replaces it without cancelling the previous one.
     */
    var pendingResult: WorkerResult<RES>? = null
        internal set
    val pendingJob: WorkerResult<RES>? get() = pendingResult

    private var lastParams: String? = null

    fun getResponse(): RES? = pendingResult?.value

    /**
     * 15000 ms, that is 15 s for the whole call, connect and read included.
     */
    open fun timeoutMs(): Long = DEFAULT_TIMEOUT_MS

    /**
     * Turns the parsed answer into the typed one. Subclasses override this or one of the names
     * below, which it reaches in turn.
     */
    open fun createResponse(result: ApiResult): ApiResult = process(result)

    open fun process(res: ApiResult): ApiResult = wrapResponse(res)

    open fun wrapResponse(res: ApiResult): ApiResult = wrap(res)

    open fun wrap(result: ApiResult): ApiResult = result

    /**
     * Cancels the last request and forgets it.
     */
    fun clear() {
        pendingResult?.cancel()
        pendingResult = null
    }

    fun dispose() = clear()

    /**
     * Unlike clear, this keeps pendingResult, so a value already answered can still be read.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        pendingResult?.cancel()
        lifecycleOwner = null
    }

    internal fun launch(params: StoredObject?, useCache: Boolean): WorkerResult<RES> {
        // Parameters are compared by their JSON text, so a different key order counts as
        // different.
        val paramsText = params?.json?.toString()
        val last = pendingResult
        // With useCache, an answered request for the same parameters is handed out again.
        if (useCache && last != null && last.value != null && paramsText == lastParams) return last
        val job = WorkerResult<RES>()
        pendingResult = job
        lastParams = paramsText
        WorkerClient(this, params).send(job)
        return job
    }

    companion object {
        /** The setting that names the endpoint (a system property); unset means no server. */
        const val ENDPOINT_SETTING = "api3.endpoint"
        const val DEFAULT_TIMEOUT_MS = 15_000L

        /**
         * One shared client; each send derives a client with its own call timeout through
         * newBuilder.
         */
        internal val client: OkHttpClient by lazy { DefaultHttpClient.newClient() }
    }
}

/**
 * Sends one worker request as an HTTP POST of {tag, payload, length, contentType, params} and
 * turns the answer into the result or the failure.
 */
internal class WorkerClient(private val worker: Worker<*>, private val params: StoredObject?) : ApiClient() {

    override fun timeoutMs(): Long = worker.timeoutMs()

    override fun createRequest(r: PendingResult): ApiRequest {
        val id = worker.identifier
        val body = JsonObject().apply {
            addProperty("tag", worker.tag)
            // NO_WRAP keeps the base64 on one line inside the JSON string.
            addProperty("payload", Base64.encodeToString(id.toBytes(), Base64.NO_WRAP))
            addProperty("length", id.length)
            addProperty("contentType", id.contentType)
            // Missing params go out as an empty object, never as null.
            add("params", params?.json ?: JsonObject())
        }
        return ApiRequest(worker.tag, body.toString())
    }

    @Throws(ApiRetryException::class, JSONException::class)
    override fun parseResponse(requestToken: ApiRequest, url: String, root: JSONObject, result: ApiResult?): Pair<ApiResult, String> {
        // The org.json root is parsed again by Gson from its text.
        val parsed = ApiResult(StoredObject(JsonParser.parseString(root.toString()).asJsonObject))
        return Pair(worker.createResponse(parsed), url)
    }

    fun send(job: PendingResult) {
        val endpoint = System.getProperty(Worker.ENDPOINT_SETTING)
        // Without an endpoint the request fails at once and no HTTP call is made.
        if (endpoint.isNullOrBlank()) {
            job.fail(ApiConfigException())
            return
        }
        val token = createRequest(job)
        val request = Request.Builder().url(endpoint)
            .post(token.body.toRequestBody("application/json".toMediaType()))
            .build()
        val call = Worker.client.newBuilder().callTimeout(timeoutMs(), TimeUnit.MILLISECONDS).build().newCall(request)
        // Stored before the cancelled check, so any cancel from here on also cancels the call.
        job.call = call
        // A cancel that came before the call was stored found no call, so it is not enqueued.
        if (job.isCancelled) return
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // OkHttp reports a call timeout as InterruptedIOException, which becomes the
                // timeout failure.
                job.fail(if (e is InterruptedIOException) ApiTimeoutException() else ApiWrappedException(e))
            }

            override fun onResponse(call: Call, response: Response) {
                val text = try {
                    // A non-2xx status reads as null and becomes ApiResponseException; use closes
                    // the response either way.
                    response.use { if (it.isSuccessful) it.body?.string() else null }
                } catch (e: IOException) {
                    onFailure(call, e)
                    return
                }
                if (text == null) {
                    job.fail(ApiResponseException())
                    return
                }
                try {
                    // The endpoint is passed as the url; errors from the typed answer land in the
                    // catch below.
                    job.succeed(parseResponse(token, endpoint, JSONObject(text), null).first)
                } catch (e: Exception) {
                    // Unparsable JSON, or an answer the typed response cannot read.
                    job.fail(ApiWrappedException(e))
                }
            }
        })
    }
}

/**
 * useCache defaults to false, so each call sends a new request.
 */
fun <RES : ApiResult> Worker<RES>.launchIn(params: StoredObject? = null, useCache: Boolean = false): WorkerResult<RES> = launch(params, useCache)

fun <RES : ApiResult> Worker<RES>.startJob(): WorkerResult<RES> = launchIn()

operator fun <RES : ApiResult> Worker<RES>.invoke(): WorkerResult<RES> = launchIn()

fun <RES : ApiResult> Worker<RES>.newChildJob(params: StoredObject): WorkerResult<RES> = launchIn(params)
