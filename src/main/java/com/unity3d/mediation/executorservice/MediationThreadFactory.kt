/*
 * Names each new thread from a shared counter, so every pool thread gets a distinct, numbered
 * name.
 */
package com.unity3d.mediation.executorservice

import java.util.Locale
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class MediationThreadFactory : ThreadFactory {
    val threadCounter = AtomicInteger()

    override fun newThread(runnable: Runnable?): Thread {
        // The counter increments before use, so the first thread is unity-mediation-thread-1.
        val name = String.format(
            Locale.ENGLISH,
            "%s-%d",
            "unity-mediation-thread",
            threadCounter.incrementAndGet()
        )
        return Thread(runnable, name)
    }
}
