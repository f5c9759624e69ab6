package com.google.android.api3

import androidx.room.StoredObject
import com.google.gson.JsonParser
import org.json.JSONObject

/**
 * A worker's request as the older front end (com.dravinor) holds it: cancel() cancels it,
 * subscribe(listener) subscribes a typed listener and response is the answer once it has come.
 */
class WorkerRequest<R : ApiResult>(private val job: WorkerResult<R>) {
    /**
     * Null until answered, and still null after a failure.
     */
    val response: R? get() = job.value

    /**
     * After cancel, the listener gets neither call.
     */
    fun cancel() = job.cancel()

    fun subscribe(listener: Listener<R>) {
        // The listener gets this wrapper as its sender, not the underlying job.
        job.subscribe(CallbackDispatcher<PendingResult, R>({ _, e -> listener.onFailure(this, e) }, { _, response -> listener.onResponse(this, response) }))
    }

    /**
     * Gets exactly one of onResponse (the answer) or onFailure (the failure), on the main thread.
     */
    interface Listener<R : ApiResult> {
        fun onResponse(sender: WorkerRequest<R>, response: R)
        fun onFailure(sender: WorkerRequest<R>, exception: Exception)
    }
}

/**
 * Launches the worker with params as its JSON parameters; with useCache an answered request for
 * the same parameters is handed out again.
 */
fun <R : ApiResult> Worker<R>.request(params: JSONObject? = null, useCache: Boolean = false): WorkerRequest<R> =
    WorkerRequest(launchIn(params?.let { StoredObject(JsonParser.parseString(it.toString()).asJsonObject) }, useCache))
