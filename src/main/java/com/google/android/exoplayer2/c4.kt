/*
 * Runs one of many unrelated actions on target, picked by kind, so a single Runnable type serves
 * them all. Each case casts target to its own expected type, so constructor arguments must be
 * paired correctly or run throws ClassCastException.
 */
package com.google.android.exoplayer2

import android.util.Log
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.inapppurchase.BillingDataSource
import com.ironsource.gd
import com.ironsource.ja
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.tc
import com.ironsource.v7
import com.maxkeppeler.sheets.core.views.SheetButtonToggleGroup
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import java.util.concurrent.CountDownLatch

// Shared runnable: `kind` selects which action is run on `target`.
class c4(val target : Any, val kind : Int) : Runnable {
    override fun run() {
        // Kind 11 has no case, so it and any value outside 0..28 reach the last branch, which
        // casts target to com.unity3d.mediation.ad.c.
        when(kind) {
            0 -> (target as e4).b()
            1 -> (target as com.google.android.exoplayer2.analytics.r).run {
                val event = R()
                W(event, 1028, androidx.drawerlayout.widget.a(event, 2))
                f.e()
            }
            2 -> (target as com.google.android.exoplayer2.drm.m).run {
                // The e flag limits this body to one effective run, and later runs find e set and
                // skip it.
                if (!e) {
                    d?.b(c)
                    f.n.remove(this)
                    e = true
                }
            }
            3 -> (target as com.google.android.exoplayer2.drm.g).b(null)
            4 -> (target as com.google.android.exoplayer2.mediacodec.i).run {
                // Under lock a and unless l is set, each run decrements k: hitting exactly 0 calls
                // a(), and dropping below 0 calls b with an IllegalStateException. Example: k = 2
                // needs two runs to reach a(), and a third run calls b.
                synchronized(a) {
                    if (!l) {
                        k--
                        if (k <= 0) {
                            if (k < 0) {
                                b(IllegalStateException())
                            } else {
                                a()
                            }
                        }
                    }
                }
            }
            5 -> (target as com.google.android.exoplayer2.source.hls.z as com.google.android.exoplayer2.source.hls.s).b()
            6 -> (target as com.google.android.exoplayer2.source.smoothstreaming.g).x()
            7 -> (target as DefaultTimeBar).d(false)
            8 -> (target as com.google.android.exoplayer2.ui.q0).o()
            9 -> (target as com.google.android.exoplayer2.video.spherical.o).run {
                // When h exists, f0(null) is first called on each element's a. g and h are then
                // released and cleared, so a repeat run releases nothing.
                h?.let { for (v in a) { v.a.f0(null) } }
                g?.release()
                h?.release()
                g = null
                h = null
            }
            10 -> (target as BillingDataSource).client.g(target)
            12 -> (target as com.google.android.material.sidesheet.f).run {
                // Calls a(a) when d.i exists and its g() is true; otherwise it calls d.s(a) only
                // when d.h equals 2.
                b = false
                val helper = d.i
                if (helper != null && helper.g()) {
                    a(a)
                } else if (d.h == 2) {
                    d.s(a)
                }
            }
            13 -> (target as com.google.android.material.textfield.e).t(true)
            14 -> (target as com.google.android.material.textfield.m).run {
                // Reads the popup state once so that t and m see the same value.
                val popupShowing = h_3.isPopupShowing
                t(popupShowing)
                m = popupShowing
            }
            15 -> (target as com.google.firebase.installations.h).b(false)
            // Holding lock d, joins every element of d with c appended after each, then commits
            // the result under key b. For example, d = [x, y] and c = "," store "x,y,".
            16 -> (target as com.google.firebase.messaging.g0).run {synchronized(d) {a.edit().putString(b, buildString {for (f in d) {append(f + c)}}).commit()}}
            17 -> (target as com.google.firebase.messaging.u0).run {
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + a.action + " finishing.")
                b.trySetResult(null)
            }
            18 -> (target as CountDownLatch).countDown()
            19 -> (target as gd).run{f_3 = true}
            20 -> (target as v7).run{onUIReady()}
            21 -> (target as gd.b).onUIReady()
            22 -> (target as ja).run{q()}
            23 -> LevelPlayNativeAd.d(target as LevelPlayNativeAd)
            24 -> (target as tc).run{
                // Empties c, removes it from the activity's container when a.get() returns one,
                // then drops the reference.
                c?.removeAllViews()
                (a.get() as TestSuiteActivity?)?.container?.removeView(c)
                c = null
            }
            25 -> (target as SheetButtonToggleGroup).run {
                // Keeps n_2 in f.c exactly while f is wider than this view.
                if (f.width > width) f.c.add(n_2) else f.c.remove(n_2)
            }
            26 -> (target as com.mikepenz.materialdrawer.widget.g).run {
                N0?.run{drawerLayout?.c(false)}
            }
            27 -> (target as MaterialDrawerSliderView).run {
                G?.c(false)
                if (q) recyclerView.smoothScrollToPosition(0)
            }
            28 -> (target as com.unity3d.mediation.j0).run{(q as com.unity3d.mediation.utilities.e).a(a_4)}
            else -> (target as com.unity3d.mediation.ad.c).b()
        }
    }
}
