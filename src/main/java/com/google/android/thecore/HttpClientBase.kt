package com.google.android.thecore

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.api3.modules.http.HttpInterceptor
import java.io.File
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okio.ByteString.Companion.toByteString

abstract class HttpClientBase {

    /**
     * Keyed by the hash of filename, container and link. Access it only under
     * synchronized(memCache).
     */
    val memCache = HashMap<Long, CacheContent>()
    /**
     * Holds at most one in-flight call per hash. CacheWriteCallback removes the entry when the
     * call finishes.
     */
    val activeCalls = HashMap<Long, HttpTask>()
    private val hasUserCertificates by lazy(HasUserCertificatesCheck)

    abstract fun createClient(context: Context = AppEnvironment.context, withUserAgent: Boolean = true, interceptor: Interceptor? = null, configure: ((OkHttpClient.Builder) -> Unit)? = null, userAgent:String? = null): OkHttpClient

    @Throws(IOException::class)
    fun readCache(filename: String, container: Int, basedLink: ByteArray): CacheContent? {
        // The whole lookup, disk read included, holds the lock, so concurrent readers of one key
        // read the file only once.
        synchronized(memCache) {
            val hash = AppEnvironment.network.cacheKey(filename, container, basedLink)
            var content = memCache[hash]
            if (content != null) return content
            cacheFile(filename, container, basedLink).let {
                // A missing file returns null. An empty file also leaves content null.
                if (!it.exists()) return null
                it.readBytes().let { bytes ->
                    if (bytes.isNotEmpty()) {
                        // The caller gets onMem false to mark a disk hit, while the stored copy is
                        // marked true. The file's modification time serves as the version.
                        content = CacheContent(bytes.toByteString(), it.lastModified(), false)
                        memCache[hash] = CacheContent(content!!.bytes, content!!.version, true)
                    }
                }
            }
            return content
        }
    }
    fun getCall(filename: String, container: Int, basedLink: ByteArray): HttpTask {
        val hash = AppEnvironment.network.cacheKey(filename, container, basedLink)
        // Checking and inserting under one lock makes concurrent callers for the same key share a
        // single request.
        synchronized(activeCalls){
            var call = activeCalls[hash]
            if (call == null){
                val newCall = HttpTask(AppEnvironment.network.cacheRequest(basedLink, container, filename, false))
                newCall.execute(CacheWriteCallback(this, basedLink, container, filename, hash))
                activeCalls[hash] = newCall
                call = newCall
            }
            return call
        }
    }

    companion object {
        /**
         * Shared disk cache in the app cache directory: 100 * 1024 * 1024 = 104,857,600 bytes.
         */
        val httpCache = okhttp3.Cache(
            File(AppEnvironment.context.cacheDir, "http-cache"),
            100 * 1024 * 1024.toLong()
        )
        val cookieJar = WebViewCookieJar()

        fun cacheFile(filename: String, container: Int, basedLink: ByteArray): File {
            // The file name is the key hash, so the same inputs always map to the same file.
            val hash = AppEnvironment.network.cacheKey(filename, container, basedLink)
            val dir = File(AppEnvironment.context.cacheDir, String.fromBytes(byteArrayOf(
                114, 101, 115, 111, 117, 114, 99, 101, 115
            ))).apply {
                if (!this.exists()) {
                    this.mkdirs()
                }
            }
            return File(dir, hash.toString())
        }
        fun getUserAgent(context: Context): String{
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val packageName: String = try {
                // From API 30, install source info is used. Older versions, or a
                // NameNotFoundException, fall back to the installer name, and a fixed string is
                // used when that is null.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) { context.packageManager.getInstallSourceInfo(pInfo.packageName).run {
                    "($initiatingPackageName|$installingPackageName|$originatingPackageName)"
                } } else { context.packageManager.getInstallerPackageName(pInfo.packageName) } ?: String.fromBytes ( byteArrayOf(
                    117, 110, 100, 101, 102, 105, 110, 101, 100, 45, 111, 110, 101
                ) )
            } catch (e: PackageManager.NameNotFoundException) { context.packageManager.getInstallerPackageName(pInfo.packageName) ?: String.fromBytes ( byteArrayOf(
                117, 110, 100, 101, 102, 105, 110, 101, 100, 45, 111, 110, 101
            ) ) }

            val appName = context.getString(context.applicationInfo.labelRes)
            // The format is package(label) / versionName(versionCode); installer; (maker; model;
            // SDK n; Android release); referrer fields or NONE.
            return "${pInfo.packageName}($appName) / ${pInfo.versionName}(${if (android.os.Build.VERSION.SDK_INT >= 28) pInfo.longVersionCode else pInfo.versionCode}); $packageName; (${Build.MANUFACTURER}; ${Build.MODEL}; SDK ${Build.VERSION.SDK_INT}; Android ${Build.VERSION.RELEASE}); ${AppEnvironment.pkInfo.installReferrer()?.let { referrerDetails ->
                "${referrerDetails.referrerUrl}|${(referrerDetails.appInstallTime - referrerDetails.referrerClickTime)}|${referrerDetails.googlePlayInstantParam}"
            } ?: "NONE"}"
        }
        /** The thecore.doh setting (a system property, "true" to use it); off when unset. */
        val dohEnabled: Boolean get() = System.getProperty("thecore.doh") == "true"

        fun newClient(base: DefaultHttpClient, context: Context = AppEnvironment.context, withUserAgent: Boolean = true, interceptor: HttpInterceptor? = null,  userAgent: String? = null): OkHttpClient {
            // Names resolve over HTTPS only where the thecore.doh setting turns it on.
            return base.createClient(context, withUserAgent, interceptor, if (dohEnabled) DnsOverHttpsConfigurer(base) else null, userAgent)
        }
    }
}
