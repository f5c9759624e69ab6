/*
 * Packs many unrelated single-method callbacks into one class, so that one instance built from a
 * captured object and a selector number can be passed wherever any of these interfaces is
 * expected. Methods shared by several behaviours (invoke, c and both then overloads) branch on c_3
 * and cast d_3 to the type that branch needs. Most other methods ignore c_3 and cast d_3
 * unconditionally, and apply uses neither field. The instance holds no state beyond the two
 * fields; all changes land on the captured object, so a selector paired with the wrong target
 * fails with a ClassCastException only when the callback fires.
 */
package com.google.android.exoplayer2

import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.View
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.unity3d.ads.IUnityAdsTokenListener
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// Shared callback holder: c_3 selects the behaviour, d_3 is the captured target.
class r0(@JvmField val d_3: Any?, @JvmField val c_3: Int) : com.google.android.exoplayer2.util.v<Any?>, com.google.android.exoplayer2.util.g<Any?>,
    com.google.android.exoplayer2.extractor.d, com.google.android.exoplayer2.mediacodec.f0<Any?>,
    com.google.android.exoplayer2.source.j0, com.google.android.exoplayer2.decoder.k,
    androidx.core.view.accessibility.d, SuccessContinuation<Any?, Any?>, OnFailureListener, com.google.firebase.inject.a<Any?>,
    Continuation<Any?, Any?>, com.google.android.datatransport.g<Any?, Any?>, androidx.core.view.g0, IUnityAdsTokenListener {

    /**
     * Turns a session event into bytes. The event is rendered to a string, logged at debug level,
     * then encoded with the charset held in kotlin.text.c.b.
     */
    override fun apply(input: Any?): Any? {
        val event: com.google.firebase.sessions.n0 = input as com.google.firebase.sessions.n0
        val eventString: String = com.google.firebase.sessions.o0.b.a(event)
        Log.d("EventGDTLogger", "Session Event: " + eventString)
        return eventString.toByteArray(kotlin.text.c.b)
    }

    /**
     * Passes the captured value to one k3 method chosen by c_3. Selectors 0 to 4 each map to a
     * fixed method, and any other selector, not only 5, falls through to the G branch.
     */
    override fun invoke(listener: Any?) {
        when (c_3) {
            0 -> {
                val state = d_3 as t0
                (listener as k3).p(state.a.M)
                return
            }
            1 -> {
                val metadata = d_3 as com.google.android.exoplayer2.metadata.c
                (listener as k3).r(metadata)
                return
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val items = d_3 as List<Nothing>
                (listener as k3).C(items)
                return
            }
            3 -> {
                val textGroup = d_3 as com.google.android.exoplayer2.text.e
                (listener as k3).m(textGroup)
                return
            }
            4 -> {
                val deviceInfo = d_3 as v
                (listener as k3).n(deviceInfo)
                return
            }
            else -> {
                val videoSize = d_3 as com.google.android.exoplayer2.video.i0
                (listener as k3).G(videoSize)
                return
            }
        }
    }

    /**
     * Derives k and l from the display refresh rate. At 60 Hz, k = (1e9 / 60).toLong() =
     * 16,666,666, and l = 16,666,666 * 80 / 100 = 13,333,332. Without a display, both fields get
     * -9223372036854775807 (Long.MIN_VALUE + 1) instead of a period.
     */
    fun a(display: Display?) {
        val helper = d_3 as com.google.android.exoplayer2.video.c0
        if (display != null) {
            helper.k = (1E09 / display.refreshRate).toLong()
            // Multiplying before dividing keeps the fraction, because 80 / 100 on its own is 0 in
            // Long arithmetic.
            helper.l = helper.k * 80L / 100L
        } else {
            com.google.android.exoplayer2.util.b0.f("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            helper.k = -9223372036854775807L
            helper.l = -9223372036854775807L
        }
    }

    /**
     * The cast admits null, so a missing exception reaches the listener's e method as null rather
     * than failing.
     */
    override fun accept(listener: Any?) {
        val securityException: Exception? = d_3 as Exception?
        (listener as com.google.android.exoplayer2.drm.z).e(securityException)
    }

    /**
     * Runs when a deferred provider is ready. Selector 16 stores the provided component in the
     * captured object's reference b. Every other selector subscribes the captured subscriber
     * through the handler j of rollouts.b("firebase").
     */
    override fun c(provider: com.google.firebase.inject.c<Any?>) {
        when (c_3) {
            16 -> {
                val nativeComponent = d_3 as com.google.firebase.crashlytics.internal.d
                com.google.firebase.crashlytics.internal.i.c.b("Crashlytics native component now available.", null)
                val component = provider.get() as com.google.firebase.crashlytics.internal.a
                nativeComponent.b.set(component)
                return
            }
            else -> {
                val rcSubscriber = d_3 as com.google.firebase.crashlytics.internal.e
                val rollouts = provider.get() as com.google.firebase.remoteconfig.q
                val subscriptionHandler = rollouts.b("firebase").j
                subscriptionHandler.d.add(rcSubscriber)
                // The subscriber is added to d before the task from a.b() is started. Its success
                // listener is registered to run on c.
                val task = subscriptionHandler.a.b()
                val onSuccess = com.applovin.exoplayer2.a.v(10, subscriptionHandler, task, rcSubscriber)
                task.addOnSuccessListener(subscriptionHandler.c, onSuccess)
                com.google.firebase.crashlytics.internal.i.c.b("Registering RemoteConfig Rollouts subscriber", null)
                return
            }
        }
    }

    /**
     * Kotlin == compares with equals, so a null l or a null result from g0.b never matches a
     * non-null MIME type. The score is 1 only when a type matches and codecInfo.c(decoder, false)
     * also accepts it; otherwise it is 0.
     */
    override fun getScore(info: Any?): Int {
        val decoder = d_3 as k1
        val codecInfo = info as com.google.android.exoplayer2.mediacodec.s
        val mimeType = codecInfo.b
        return if ((mimeType == decoder.l || mimeType == com.google.android.exoplayer2.mediacodec.g0.b(decoder))
            && codecInfo.c(decoder, false)) 1 else 0
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        when (c_3) {
            18 -> {
                val reportQueued: Boolean
                if (task.isSuccessful) {
                    val result = task.result as com.google.firebase.crashlytics.internal.common.j0
                    val logger = com.google.firebase.crashlytics.internal.i.c
                    logger.b("Crashlytics report successfully enqueued to DataTransport: " + result.c(), null)
                    val reportFile: File = result.b()
                    // A failed delete is only logged. The Boolean result depends solely on whether
                    // the enqueue task succeeded.
                    if (reportFile.delete()) {
                        logger.b("Deleted report file: " + reportFile.path, null)
                    } else {
                        logger.f("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    reportQueued = true
                } else {
                    com.google.firebase.crashlytics.internal.i.c.f("Crashlytics report could not be enqueued to DataTransport",
                        task.exception)
                    reportQueued = false
                }
                return reportQueued
            }
            19 -> {
                // Releases whoever waits on the latch whatever the task's outcome, since the task
                // is never inspected here.
                val latch = d_3 as CountDownLatch
                latch.countDown()
                return null
            }
            else -> {
                // getResult rethrows an IOException failure unchanged, while other failure types
                // surface as a RuntimeExecutionException.
                val result: Bundle? = task.getResult(IOException::class.java) as Bundle?
                if (result == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // registration_id wins, then unregistered. The error key is read only when both
                // are absent: RST becomes INSTANCE_ID_RESET, any other error text becomes the
                // exception message, and a bundle with none of the three keys is logged and
                // reported as SERVICE_NOT_AVAILABLE.
                var messageId: String? = result.getString("registration_id")
                if (messageId == null) {
                    messageId = result.getString("unregistered")
                    if (messageId == null) {
                        val error: String? = result.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + result, Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return messageId
            }
        }
    }

    /**
     * Uses insets.e() as the header view's top padding and insets.b() as its bottom padding, while
     * keeping its left and right padding. The same insets object is returned.
     */
    override fun e(view: View, insets: androidx.core.view.d3): androidx.core.view.d3 {
        val header = d_3 as com.mikepenz.materialdrawer.widget.m
        val headerView = header.a_4
        headerView.setPadding(headerView.paddingLeft, insets.e(), headerView.paddingRight, insets.b())
        return insets
    }

    /**
     * b() runs before the retry is scheduled. Tracing e: -1 becomes 30, then 60, 120, 240 and 480.
     * At 480, the doubled 960 is not below 960, so e becomes 960 and stays there. The scheduled
     * future is kept in d.
     */
    override fun onFailure(exception: Exception) {
        val refresher = d_3 as com.google.firebase.appcheck.internal.f
        refresher.b()
        // Retry delay in seconds: starts at 30 and doubles up to 960.
        refresher.e = if (refresher.e == -1L) 30L else if (refresher.e * 2L < 960L) refresher.e * 2L else 960L
        refresher.d = refresher.c.schedule(com.google.firebase.appcheck.internal.e(refresher, 1), refresher.e, TimeUnit.SECONDS)
    }

    /**
     * Computes timeUs * e / 1,000,000 and passes it to j1.j with bounds 0 and j - 1. With e =
     * 44,100 and timeUs = 500,000, the value before bounds is 22,050.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        val seeker = d_3 as com.google.android.exoplayer2.extractor.c0
        return com.google.android.exoplayer2.util.j1.j(timeUs * seeker.e / 1000000L, 0L, seeker.j - 1L)
    }

    override fun then(value: Any?): Task<Any?> {
        when (c_3) {
            14 -> {
                val component = d_3 as com.google.firebase.appcheck.internal.d
                val appCheckToken = value as com.google.firebase.appcheck.a
                // The token is handed to executor h wrapped in e0 with selector 5 before the
                // cached refresh time is recomputed.
                component.h.execute(com.google.android.exoplayer2.video.e0(component, 5, appCheckToken))
                val controller = component.f
                val newCachedToken: com.google.firebase.appcheck.internal.b =
                    if (appCheckToken is com.google.firebase.appcheck.internal.b) {
                        appCheckToken
                    } else {
                        // A token that is not already a b is rebuilt through b.b from its a()
                        // value, so its b and c fields can be read.
                        com.google.firebase.appcheck.internal.b.b(appCheckToken.a())
                    }
                // Target time is b + c / 2 + 300,000. With b = 0 and c = 3,600,000 that gives
                // 2,100,000, which is before expiry at 3,600,000. With c = 400,000 it gives
                // 500,000, past expiry at 400,000, so the check below moves it to 340,000.
                controller.a = newCachedToken.b + (newCachedToken.c * 0.5).toLong() + 300000L
                val expiresAt = newCachedToken.b + newCachedToken.c
                if (controller.a > expiresAt) {
                    controller.a = expiresAt - 60000L
                }
                val iterator = component.d.iterator()
                if (iterator.hasNext()) {
                    android.support.v4.media.f.y(iterator.next())
                    throw NullPointerException()
                }
                com.google.firebase.appcheck.internal.c.a(appCheckToken)
                val iterator1 = component.c.iterator()
                if (iterator1.hasNext()) {
                    android.support.v4.media.f.y(iterator1.next())
                    throw NullPointerException()
                }
                return Tasks.forResult(appCheckToken)
            }
            else -> {
                // Any selector other than 14 ignores the incoming value and completes at once with
                // the captured l instance.
                val refresher = d_3 as com.google.firebase.remoteconfig.internal.l
                return Tasks.forResult(refresher)
            }
        }
    }

    /**
     * Only a non-empty token counts as success. Both null and "" take the failure path with the
     * NO_TOKEN error.
     */
    override fun onUnityAdsTokenReady(token: String?) {
        val unityAdsAdapter = d_3 as com.unity3d.mediation.mediationadapter.d
        if (token != null && !token.isEmpty()) {
            unityAdsAdapter.a(token)
        } else {
            unityAdsAdapter.b(com.unity3d.mediation.mediationadapter.errors.d.NO_TOKEN, "Unity returned a null or empty token.")
        }
    }
}
