package com.google.android.ad.caiao

import android.content.Context
import kotlinx.coroutines.flow.Flow

/**
 * Supplies the origin config, a suspending preload, and a flow of config values.
 */
abstract class AdSource(context: Context) {
    abstract val originConfig: RemoteConfig?
    abstract suspend fun preload()
    abstract fun spawnValueFlow(): Flow<RemoteConfig?>
}
