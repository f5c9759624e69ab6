package com.google.android.thecore

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object LinkOpener {
    @JvmStatic
    fun openUrl(context: Context, uri: Uri) {
        val urlString = uri.scheme
        // A missing scheme, or one not starting with http, goes straight to the generic VIEW
        // handler.
        if (urlString == null || !urlString.startsWith("http")) { openInBrowser(context, uri); return }
        try {
            // Pinned to one browser package. Any failure, including that package being absent,
            // falls back to openInBrowser.
            context.startActivity(Intent("android.intent.action.VIEW")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(uri)
                .setPackage("com.android.chrome"))
        }
        catch (e: Exception){
            openInBrowser(context, uri)
        }
    }
    @JvmStatic
    fun openPlayStore(context: Context, packageName: String, link: String? = null) {
        val uri = Uri.parse("https://play.google.com/store/apps/details")
            .buildUpon().apply {
                // Only the id parameter is added, so the map's iteration order does not matter.
                HashMap<String, String>().apply {
                    put("id", packageName)
                }.forEach { entry ->
                    appendQueryParameter(entry.key, entry.value)
                }
        }.apply {
            // A null or blank link adds no referrer.
            if (!link.isNullOrBlank()) {
                appendQueryParameter("referrer", "utm_source=$link")
            }
        }.build()
        try {
            context.startActivity(Intent("android.intent.action.VIEW")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(uri)
                .setPackage("com.android.vending"))
        } catch (e: ActivityNotFoundException) {
            // Without the store app, the https URL goes through openUrl instead.
            openUrl(context, uri)
        }
    }
    @JvmStatic
    fun openInBrowser(context: Context, uri: Uri) = try {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
