package com.google.android.api3

import androidx.room.StoredObject
import com.google.gson.JsonParser
import org.json.JSONObject

/**
 * A worker's request as the older front end (com.dravinor) holds it: a() cancels it, b(listener)
 * subscribes a typed listener and e is the answer once it has come.
 */
class j<R : ApiResult>(private val job: WorkerResult<R>) {
    val e: R? get() = job.value

    fun a() = job.cancel()

    fun b(listener: a<R>) {
        job.subscribe(CallbackDispatcher<PendingResult, R>({ _, e -> listener.b(this, e) }, { _, response -> listener.a(this, response) }))
    }

    /**
     * Gets exactly one of a (the answer) or b (the failure), on the main thread.
     */
    interface a<R : ApiResult> {
        fun a(sender: j<R>, response: R)
        fun b(sender: j<R>, exception: Exception)
    }
}

/**
 * Launches the worker with params as its JSON parameters; with useCache an answered request for
 * the same parameters is handed out again.
 */
fun <R : ApiResult> Worker<R>.b(params: JSONObject? = null, useCache: Boolean = false): j<R> =
    j(launchIn(params?.let { StoredObject(JsonParser.parseString(it.toString()).asJsonObject) }, useCache))
