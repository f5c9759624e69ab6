/*
 * ValueCallback whose mode, fixed at construction, selects a branch in onReceiveValue. Each branch
 * casts the received value to String and reads one static field into a local before returning.
 */
package com.google.android.api3.modules.webview;

import android.webkit.ValueCallback;

import com.player.PlayerBridge;
import com.player.PlayerWebHolder;
import com.player.PlayerWebViewClient;

public final class WebValueCallback implements ValueCallback {
    public final int mode;

    public WebValueCallback(int mode) {
        this.mode = mode;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        int mode = this.mode;
        // Mode 0 reads WebViewController.matcher, modes 1 to 3 read PlayerWebHolder.bridge, and
        // mode 4 or any other value reads PlayerWebViewClient.count.
        switch (mode) {
            case 0:
                // A non-String value throws ClassCastException here; null passes the cast.
                String valueStr = (String) obj;
                final RequestMatcher matcher = WebViewController.matcher;
                return;
            case 1:
                String valueStr2 = (String) obj;
                final PlayerBridge playerBridge = PlayerWebHolder.bridge;
                return;
            case 2:
                String valueStr3 = (String) obj;
                final PlayerBridge playerBridge2 = PlayerWebHolder.bridge;
                return;
            case 3:
                String valueStr4 = (String) obj;
                final PlayerBridge playerBridge3 = PlayerWebHolder.bridge;
                return;
            case 4:
                String value = (String) obj;
                final int count = PlayerWebViewClient.count;
                return;
            default:
                String value2 = (String) obj;
                final int count2 = PlayerWebViewClient.count;
                return;
        }
    }
}
