package com.google.android.ad.interstitial.adapter.inhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.applovin.impl.sdk.c0;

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
        new Handler().postDelayed(new c0(this, 20, url), 0L);
    }
}
