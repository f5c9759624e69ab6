/*
 * At application start, builds a WebView cache interceptor kept under the app's cache directory
 * and registers it with the shared instance.
 */
package com.dravinor

import java.io.File

import com.BaseApplication

import ren.yale.android.cachewebviewlib.CacheType
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst

open class TheApplication : BaseApplication() {
	override fun onCreate() {
		super.onCreate()
		val builder = WebViewCacheInterceptor.Builder(this)
		builder.setCachePath(File(cacheDir, "cache_path_name"))
			.setDynamicCachePath(File(cacheDir, "dynamic_webview_cache"))
			.setCacheSize(100 * 1024 * 1024L)
			.setConnectTimeoutSecond(20)
			.setReadTimeoutSecond(20)
			.setCacheType(CacheType.NORMAL)
		
		// init runs only after the builder is fully configured, so the shared instance gets every
		// setting above.
		WebViewCacheInterceptorInst.
		getInstance().
		init(builder)
	}
}
