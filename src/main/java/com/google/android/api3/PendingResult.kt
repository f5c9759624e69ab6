package com.google.android.api3

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import okhttp3.Call

/**
 * One request. Each subscribed callback gets exactly one of onSuccess / onFailure, on the main
 * thread, also when it subscribes after the outcome; after cancel none is called.
 */
open class PendingResult {
    private val listeners = ArrayList<ResponseCallback>()
    private var finished = false
    private var outcome: Any? = null
    private var failure: Exception? = null

    @Volatile
    var isCancelled = false
        private set

    /**
     * The HTTP call in flight, cancelled with this result.
     */
    @Volatile
    internal var call: Call? = null

    open val value: Any? get() = synchronized(listeners) { outcome }
    open val result: Any? get() = value
    open val response: Any? get() = value

    fun subscribe(callback: ResponseCallback): PendingResult {
        synchronized(listeners) {
            // A cancelled result takes no callback and never calls it.
            if (isCancelled) return this
            if (!finished) {
                listeners.add(callback)
                return this
            }
        }
        // Already finished: delivered later on the main thread, never inside this call.
        mainHandler.post { deliver(callback) }
        return this
    }

    fun addListener(callback: ResponseCallback): PendingResult = subscribe(callback)

    fun addCallback(callback: ResponseCallback): PendingResult = subscribe(callback)

    fun cancel() {
        val running: Call?
        synchronized(listeners) {
            isCancelled = true
            listeners.clear()
            running = call
        }
        // The HTTP call is cancelled after the lock is released, so no network call runs under it.
        running?.cancel()
    }

    fun clear() = cancel()

    fun dispose() = cancel()

    /**
     * Cancels this request when the lifecycle is destroyed.
     */
    fun attach(lifecycle: Lifecycle): PendingResult {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cancel()
            }
        })
        return this
    }

    internal fun succeed(value: Any?) = finish(value, null)

    internal fun fail(e: Exception) = finish(null, e)

    private fun finish(value: Any?, e: Exception?) {
        val waiting: List<ResponseCallback>
        synchronized(listeners) {
            // The first outcome wins: a later succeed or fail, or any after cancel, is dropped.
            if (finished || isCancelled) return
            finished = true
            outcome = value
            failure = e
            // Copied, so delivery runs outside the lock on the main thread.
            waiting = ArrayList(listeners)
            listeners.clear()
        }
        mainHandler.post { waiting.forEach { deliver(it) } }
    }

    private fun deliver(callback: ResponseCallback) {
        // Checked again at delivery: a cancel between finish and the posted delivery still stops
        // callbacks.
        if (isCancelled) return
        val e = failure
        if (e != null) callback.onFailure(this, e) else callback.onSuccess(this, outcome)
    }

    companion object {
        /**
         * One main-looper handler for all results keeps callbacks off OkHttp's threads.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}

/**
 * A worker's request, whose value is the worker's typed answer.
 */
class WorkerResult<RES : ApiResult> : PendingResult() {
    @Suppress("UNCHECKED_CAST")
    override val value: RES? get() = super.value as RES?
    override val result: RES? get() = value
    override val response: RES? get() = value
}
