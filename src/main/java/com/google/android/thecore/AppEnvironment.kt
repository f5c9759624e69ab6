package com.google.android.thecore

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import okhttp3.Request

/**
 * App-wide facts: the application context, the package details and the debug switches.
 */
object AppEnvironment {
    /**
     * Gives Java callers context() instead of getContext(), a name the function below already
     * takes.
     */
    @get:JvmName("context")
    val context: Context get() = AppContextHolder.context

    fun getContext(): Context = context

    /**
     * The flag comes from the installed package's ApplicationInfo, not from a build constant.
     */
    fun isDebuggable(): Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun isDebug(): Boolean = isDebuggable()

    // Debuggable builds ask the ad networks for test ads.
    fun isTestMode(): Boolean = isDebuggable()

    fun isVerboseLogging(): Boolean = isDebuggable()

    val pkInfo = PackageDetails

    fun appInfo(): PackageDetails = pkInfo

    val network = Network

    object PackageDetails {
        /**
         * Throws when the label is a literal string rather than a resource, since labelRes is then
         * 0.
         */
        fun appName(): String = context.getString(context.applicationInfo.labelRes)

        fun versionName(): String? = context.packageManager.getPackageInfo(context.packageName, 0).versionName

        fun pk(): String = context.packageName

        /**
         * Before API 30 the older installer lookup is used. A failure or an unknown installer
         * gives "".
         */
        fun installer(): String = try {
            if (Build.VERSION.SDK_INT >= 30) context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            else context.packageManager.getInstallerPackageName(context.packageName)
        } catch (e: Exception) {
            null
        } ?: ""

        /**
         * The Play install referrer; the referrer service is not reachable here, so there is none.
         */
        fun installReferrer(): InstallReferrer? = null
    }

    class InstallReferrer(val referrerUrl: String?, val appInstallTime: Long, val referrerClickTime: Long, val googlePlayInstantParam: Boolean)

    object Network {
        /**
         * When true, every request through the app clients gets a synthetic 500 (OfflineCacheInterceptor).
         */
        @Volatile
        var offline: Boolean = false

        /**
         * Reads the same flag as offline.
         */
        fun isOffline(): Boolean = offline

        /**
         * Key of a cached resource: its file name, container and link together.
         */
        fun cacheKey(filename: String, container: Int, link: ByteArray): Long =
            (filename.hashCode().toLong() * 31 + container) * 31 + link.contentHashCode()

        /**
         * The request that fetches a cached resource: the file name under the link.
         */
        fun cacheRequest(link: ByteArray, container: Int, filename: String, post: Boolean): Request =
            Request.Builder().url(String(link).trimEnd('/') + "/" + filename).build()
    }
}
