/*
 * Builds a new ExoPlayer for the service on each call, set up for music playback. Media sources
 * are created through the service's dataSourceFactoryProvider. The service's playerListener is
 * attached before the player is returned, so it receives events from the start.
 */
package com.example.android.uamp

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Clock

class ExoPlayerFactory(private val service: MusicService) : () -> ExoPlayer {
    override fun invoke(): ExoPlayer = run {
        // Music content with media usage is passed with focus handling on, so the player requests
        // and gives up audio focus itself.
        val audioAttrs: AudioAttributes = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()
        // Lazy preparation delays preparing each source until it is needed. Noisy handling pauses
        // playback when output becomes noisy, such as when headphones are unplugged.
        ExoPlayer.Builder(service)
            .setRenderersFactory(DefaultRenderersFactory(service))
            .setTrackSelector(DefaultTrackSelector(service))
            .setMediaSourceFactory(com.google.android.exoplayer2.source.DefaultMediaSourceFactory(service.dataSourceFactoryProvider, DefaultExtractorsFactory()))
            .setLoadControl(DefaultLoadControl())
            .setBandwidthMeter(DefaultBandwidthMeter.getSingletonInstance(service))
            .setAnalyticsCollector(DefaultAnalyticsCollector(Clock.DEFAULT))
            .setAudioAttributes(audioAttrs, true/* handle audio focus */)
            .setUseLazyPreparation(true)
            .setHandleAudioBecomingNoisy(true)
            .build()
            .also {
                it.addListener(service.playerListener)
            }
    }
}
