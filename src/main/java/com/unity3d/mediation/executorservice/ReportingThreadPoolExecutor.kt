/*
 * Runs tasks on a fixed number of threads from MediationThreadFactory. After each task it hands
 * any failure it finds to the crash reporting sink, including failures held inside a Future.
 */
package com.unity3d.mediation.executorservice

import com.unity3d.mediation.reporting.CrashReporter
import com.unity3d.mediation.reporting.CrashReportSink
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Core and maximum sizes are both size, and the queue is unbounded, so the pool never grows past
 * size and extra tasks wait in the queue.
 */
class ReportingThreadPoolExecutor(size: Int, val crashReporting: CrashReportSink) :
    ThreadPoolExecutor(
        size, size,
        0L, TimeUnit.MILLISECONDS,
        LinkedBlockingQueue<Runnable>(),
        MediationThreadFactory()
    ) {

    override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)

        var theThrowable = throwable
        // Tasks passed to submit() are wrapped in a Future that keeps their exception, so
        // throwable arrives null and get() must be called to find the failure.
        if (theThrowable == null && runnable is Future<*>) {
            try {
                runnable.get()
            } catch (e: CancellationException) {
                theThrowable = e
            } catch (e: ExecutionException) {
                // Take the cause so the report shows the task's own exception rather than the
                // wrapper.
                theThrowable = e.cause
            } catch (e: InterruptedException) {
                // Not reported; only restore the interrupt flag.
                Thread.currentThread().interrupt()
            }
        }

        if (theThrowable != null) {
            // Send this to the recipient for reporting
            (crashReporting as CrashReporter).reportThrowable(theThrowable)
        }

    }

}
