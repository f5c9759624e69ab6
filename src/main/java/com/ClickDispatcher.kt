package com

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.coordinatorlayout.widget.FlexibleViewController
import com.animetv.sub.dub.R
import com.applovin.impl.a.a.a_2
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.chad.library.adapter.base.loadmore.b
import com.chad.library.adapter.base.module.a
import com.example.anime.ui.fragment.sup.SuperPlayerFragment
import com.google.android.exoplayer2.ui.c0
import com.google.android.exoplayer2.ui.i0
import com.google.android.exoplayer2.ui.l0
import com.google.android.exoplayer2.w0
import com.google.android.play.core.appupdate.t
import com.google.android.play.core.tasks.p

class ClickDispatcher(val target: Any, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Completes a downloaded flexible update
                val helper = target as AppUpdateHelper
                val manager = helper.appUpdateManager
                val packageName = manager.c.packageName
                val service = manager.a
                val connection = service.a
                if (connection == null) {
                    t.c()
                } else {
                    t.e.d("completeUpdate(%s)", packageName)
                    val source = p()
                    connection.b(
                        com.google.android.play.core.appupdate.p(service, source, source, packageName),
                        source
                    )
                }
            }
            1 -> {
                a_2.e(target as a_2, view)
            }
            2 -> {
                com.applovin.impl.a.a.b.a.c.a(target as com.applovin.impl.a.a.b.a.c, view)
            }
            3 -> {
                MaxNativeAdView.b(target as MaxNativeAd, view)
            }
            4 -> {
                val loadMoreModule = target as a
                val status = loadMoreModule.b_3
                val adapter = loadMoreModule.a
                if (status == b.Fail) {
                    val loading = b.Loading
                    if (status != loading) {
                        loadMoreModule.b_3 = loading
                        adapter.notifyItemChanged(adapter.b_3.size)
                        loadMoreModule.b_3 = loading
                        adapter.e?.post(androidx.activity.b(loadMoreModule, 26))
                    }
                } else if (status == b.Complete) {
                    val loading = b.Loading
                    if (status != loading) {
                        loadMoreModule.b_3 = loading
                        adapter.notifyItemChanged(adapter.b_3.size)
                        loadMoreModule.b_3 = loading
                        adapter.e?.post(androidx.activity.b(loadMoreModule, 26))
                    }
                }
            }
            5 -> {
                val controller = (target as SuperPlayerFragment).controllerRef?.get() as FlexibleViewController?
                controller?.d()
            }
            6 -> {
                val playerControlView = (target as c0).c
                val player = playerControlView.h0
                if (player != null && (player as com.google.android.exoplayer2.h).e(29)) {
                    val parameters = (playerControlView.h0 as w0).P()
                    (playerControlView.h0 as w0)
                        .e0(
                            parameters
                                .a()
                                .b(1)
                                .h(1)
                                .a()
                        )
                    playerControlView.f.b[1] =
                        playerControlView.resources.getString(R.string.exo_track_selection_auto)
                    playerControlView.k.dismiss()
                }
            }
            7 -> {
                val item = target as i0
                val adapterPosition = item.adapterPosition
                val playerControlView = item.d
                val anchor = playerControlView.z
                when (adapterPosition) {
                    0 -> {
                        playerControlView.e(playerControlView.g, anchor)
                    }
                    1 -> {
                        playerControlView.e(playerControlView.i, anchor)
                    }
                    else -> {
                        playerControlView.k.dismiss()
                    }
                }
            }
            8 -> {
                val playerControlView = (target as l0).c
                val player = playerControlView.h0
                if (player != null && (player as com.google.android.exoplayer2.h).e(29)) {
                    val parameters = (playerControlView.h0 as w0).P()
                    (playerControlView.h0 as w0)
                        .e0(
                            parameters
                                .a()
                                .b(3)
                                .e()
                                .a()
                        )
                    playerControlView.k.dismiss()
                }
            }
            9 -> {
                val clearDelegate = target as com.google.android.material.textfield.e
                val editText = clearDelegate.i
                if (editText != null) {
                    editText.text?.clear()
                    clearDelegate.q()
                }
            }
            10 -> {
                (target as com.google.android.material.textfield.m).u()
            }
            11 -> {
                val toggleDelegate = target as com.google.android.material.textfield.b0
                val editText = toggleDelegate.f
                if (editText != null) {
                    val beforeLength = editText.selectionEnd
                    if (toggleDelegate.f?.transformationMethod is PasswordTransformationMethod) {
                        toggleDelegate.f.transformationMethod = null
                    } else {
                        toggleDelegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (beforeLength >= 0) {
                        toggleDelegate.f.setSelection(beforeLength)
                    }
                    toggleDelegate.q()
                }
            }
            else -> {
                (target as com.maxkeppeler.sheets.core.h).D0()
            }
        }
    }
}
