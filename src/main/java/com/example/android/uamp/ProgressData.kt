package com.example.android.uamp

/**
 * One reading of the player's position, in milliseconds.
 */
class ProgressData(@JvmField val duration: Long, @JvmField val bufferedPosition: Long, @JvmField val position: Long)
