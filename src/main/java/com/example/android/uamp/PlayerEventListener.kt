package com.example.android.uamp

import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.anime.ApplicationHook
import com.google.android.exoplayer2.f3
import com.google.android.exoplayer2.h2
import com.google.android.exoplayer2.i3
import com.google.android.exoplayer2.j3
import com.google.android.exoplayer2.k3
import com.google.android.exoplayer2.l2
import com.google.android.exoplayer2.l3
import com.google.android.exoplayer2.l4
import com.google.android.exoplayer2.m3
import com.google.android.exoplayer2.v
import com.google.android.exoplayer2.w
import com.google.android.exoplayer2.metadata.c
import com.google.android.exoplayer2.text.e
import com.google.android.exoplayer2.trackselection.b0
import com.google.android.exoplayer2.upstream.o0
import com.google.android.exoplayer2.video.i0
import com.google.android.play.core.assetpacks.r1
import kotlin.reflect.j0
import kotlinx.coroutines.launch

/**
 * Keeps the notification and foreground state in step with playback, and records items as they
 * start.
 */
class PlayerEventListener(private val service: MusicService) : k3 {
    override fun l(state: Int) {
        when (state) {
            // buffering, ready
            2,
            3 -> {
                service.notificationBuilder?.apply {
                    showNotificationForPlayer(service.player)
                }
                // When the player is ready and L() is false, foreground is dropped but the
                // notification stays.
                if (state == 3) {
                    if (!service.player.L()) {
                        service.stopForeground(false)
                    }
                }
            }
            else -> {
                service.notificationBuilder?.notificationManager?.c(null)
            }
        }
    }
    override fun A(mediaItem: h2?, reason: Int) {
        MusicService.hooks.forEach {
            // Each hook runs in its own coroutine, so database work stays out of the player
            // callback.
            r1.d().launch {
                (it as? ApplicationHook)?.apply {
                    // reason 0: the same item started again because of repeat
                    if (reason != 0 && mediaItem != null) {
                        // Matches the new item to session metadata by media ID; with no match
                        // nothing is saved.
                        val mediaMetadataCompat = SessionState.stateLiveData.d()?.second?.firstOrNull { metadata ->
                            metadata.b(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaItem.a
                        }
                        mediaMetadataCompat?.let { r1.A(it) }?.let { record ->
                            j0.w(application).database.apply {
                                /**
                                 * Saved to the recentlyWatched list.
                                 */
                                saveItem(ProcessLifecycleOwner.get(), record, listOf(recentlyWatched), null)
                            }
                        }
                    }
                }
            }
        }
    }
    override fun s(player: m3, events: j3) {
        MusicService.hooks.forEach {
            r1.d().launch {
                (it as? ApplicationHook)?.apply {
                }
            }
        }
    }
    override fun G(p0: i0) {}
    override fun Q(p0: Boolean) {}
    override fun K(p0: f3?) {}
    override fun t(p0: Int, p1: Boolean) {}
    override fun x() {}
    override fun F() {}
    override fun E(p0: w?) {}
    override fun u(p0: Int) {}
    override fun d(error: w) {
        (error.cause as? o0)?.apply {
            // An o0 cause clears every cached resolution, so the next lazy open asks the endpoint
            // again.
            DownloadRegistry.activeDownloads.clear()
        }
        // Every error is recorded, whatever its cause.
        MusicService.playbackErrors.add(error)
    }
    override fun B(p0: Boolean) {}
    override fun n(p0: v) {}
    override fun v(p0: Int) {}
    override fun z() {}
    override fun o(p0: Int, p1: l3, p2: l3) {}
    override fun q(p0: Boolean) {}
    override fun D(p0: Int, p1: Boolean) {}
    override fun f(p0: Boolean) {}
    override fun r(p0: c?) {}
    override fun C(p0: List<*>?) {}
    override fun m(p0: e?) {}
    override fun J(p0: Int, p1: Int) {}
    override fun I(p0: b0) {}
    override fun e(p0: l4?) {}
    override fun p(p0: l2?) {}
    override fun h(p0: i3?) {}
    override fun a(p0: Int) {}
    override fun j(p0: Int, p1: Boolean) {}
}
