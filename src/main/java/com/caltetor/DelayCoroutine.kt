/*
 * Suspends the caller until the wrapped job completes, whether normally, by failure or by
 * cancellation.
 */
package com.caltetor

import kotlinx.coroutines.Job

class DelayCoroutine(private val job: Job) {
    suspend fun run() {
        job.join()
    }
}
