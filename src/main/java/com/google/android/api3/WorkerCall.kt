package com.google.android.api3

import androidx.room.m1
import com.google.gson.JsonParser
import org.json.JSONObject

/**
 * A worker's request as the older front end (com.dravinor) holds it: cancel() cancels it,
 * subscribe(listener) subscribes a typed listener and result is the answer once it has come.
 */
class WorkerCall<R : ApiResult>(private val job: WorkerResult<R>) {
    val result: R? get() = job.value

    fun cancel() = job.cancel()

    fun subscribe(listener: Listener<R>) {
        job.subscribe(CallbackDispatcher<PendingResult, R>({ _, e -> listener.onFailure(this, e) }, { _, response -> listener.onSuccess(this, response) }))
    }

    /**
     * Gets exactly one of onSuccess (the answer) or onFailure, on the main thread.
     */
    interface Listener<R : ApiResult> {
        fun onSuccess(sender: WorkerCall<R>, response: R)
        fun onFailure(sender: WorkerCall<R>, exception: Exception)
    }
}

/**
 * Launches the worker with params as its JSON parameters; with useCache an answered request for
 * the same parameters is handed out again.
 */
fun <R : ApiResult> Worker<R>.call(params: JSONObject? = null, useCache: Boolean = false): WorkerCall<R> =
    WorkerCall(launchIn(params?.let { m1(JsonParser.parseString(it.toString()).asJsonObject) }, useCache))
