package com.google.android.thecore.a.a

import android.os.Handler
import android.os.Looper

/**
 * Runs tasks on the main thread.
 */
class MainThreadExecutor private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        // Always queued, even from the main thread, so the task never runs inline.
        handler.post(task)
    }

    companion object {
        /**
         * Created on the first get() and kept for the whole process.
         */
        private val instance by lazy { MainThreadExecutor() }

        @JvmStatic
        fun get(): MainThreadExecutor = instance
    }
}
