/*
 * Holds the newest remote ad configuration in a state flow and restores the last accepted JSON
 * from private shared preferences when constructed. A parsed config replaces the current one only
 * if it has a higher version. preload fetches fresh data through a lazily built EndPoint worker,
 * suspends until PreloadCallback resumes it, and passes the result to applyRawConfig, which also
 * saves the accepted text.
 */
package com.google.android.ad.impl

import android.content.Context
import com.google.android.ad.caiao.AdSource
import com.google.android.ad.caiao.RemoteConfig
import com.google.android.api3.ApiPayload
import com.google.android.api3.ApiResult
import com.google.android.api3.launchIn
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

internal open class ConfigImpl(context: Context) : AdSource(context) {

    private val configFlow = MutableStateFlow<RemoteConfig?>(null)
    private val prefs = context.getSharedPreferences("AD_MEDIATION", Context.MODE_PRIVATE)

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below configFlow and
     * prefs, which applyRawConfig uses.
     */
    init {
        val rawConfig = prefs.getString(A_RAW_CONFIG, null)
        if (rawConfig != null) applyRawConfig(rawConfig)
    }

    internal var configBytes = byteArrayOf(0x00)
    /**
     * Built on the first preloadInternal call, so configBytes must be assigned before then to
     * affect the request.
     */
    private val configWorker by lazy {
        EndPoint(object : ApiPayload {
            // The payload is taken once, when the worker is created
            private val bytes = configBytes

            override fun getContentType(): String? {
                return null
            }

            override fun getLength(): Int {
                return 1
            }

            override fun toBytes(): ByteArray {
                return bytes
            }
        })
    }

    internal fun applyRawConfig(raw: String? = null, json: JsonElement? = null) {
        val config = try {
            // A json argument takes precedence over raw, and any parse error leaves config null,
            // so the state stays unchanged.
            json?.let { Gson().fromJson(it, RemoteConfig::class.java) } ?: Gson().fromJson(raw, RemoteConfig::class.java)
        } catch (e: Throwable) {
            null
        }
        if (config != null) {
            // The lock makes the version check and the update one step for concurrent callers.
            synchronized(configFlow) {
                val currentVersion = configFlow.value?.version
                // A stored version of 3 is replaced by 4 but kept against another 3 or a 2.
                if (currentVersion == null || config.version > currentVersion) {
                    configFlow.value = config
                    // Only accepted configs are saved, so the next construction restores the same
                    // value.
                    prefs.edit().putString(A_RAW_CONFIG, raw ?: json?.toString()).apply()
                }
            }
        }
    }

    internal suspend fun preloadInternal() {
        println("ADMGR Preloading...")
        val result = suspendCancellableCoroutine<ApiResult> { k ->
            val pending = configWorker.launchIn(null, true)
            pending.addListener(PreloadCallback(k))
            // Cancelling the waiting coroutine clears the pending request.
            k.invokeOnCancellation {
                pending.clear()
                println("ADMGR Preload canceled")
            }
        }
        // A result that arrives after cancellation is dropped.
        if (coroutineContext.isActive) {
            applyRawConfig(json = result.rawData.toJson())
        }
    }

    override val originConfig: RemoteConfig? get() {
        return configFlow.value
    }

    override fun spawnValueFlow(): Flow<RemoteConfig?> {
        synchronized(configFlow) {
            return configFlow.asStateFlow()
        }
    }

    override suspend fun preload() {
        preloadInternal()
    }

    companion object {
        private const val A_RAW_CONFIG = "AD_MEDIATION_raw_config"
    }

}
