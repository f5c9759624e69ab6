/*
 * Methods exposed to page JavaScript. onClose broadcasts __onClose locally to the registered
 * receivers, and onInstall opens a URL through an ACTION_VIEW intent.
 */
package com.google.android.ad.interstitial.adapter.inhouse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class JsBridge {
    public final Context context;

    public JsBridge(Context c) {
        super();
        context = c;
    }

    @JavascriptInterface
    public void onClose() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("__onClose"));
    }

    @JavascriptInterface
    public void onInstall(String url) {
        // Opens the advertised link (a store or web page) outside the app.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // JavaScript interface methods are called on a background thread, so the launch is
            // posted to the main looper; the zero delay still defers it to the next loop pass.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Needed because context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 0L);
    }
}
