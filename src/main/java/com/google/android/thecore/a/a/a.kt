package com.google.android.thecore.a.a

import android.os.Handler
import android.os.Looper

/**
 * Runs tasks on the main thread.
 */
class a private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun a(task: Runnable) {
        handler.post(task)
    }

    companion object {
        private val instance by lazy { a() }

        @JvmStatic
        fun b(): a = instance
    }
}
