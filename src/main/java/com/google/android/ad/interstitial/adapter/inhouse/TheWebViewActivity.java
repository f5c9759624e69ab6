/*
 * Full-screen host for the house ad. It takes the WebView held statically by InHouseWebViewHolder,
 * moves it into its root layout and listens for __onClose through a CloseBroadcastReceiver. With
 * no WebView, or if attaching throws, it finishes at once. Back presses are ignored. On destroy
 * the view is detached from its parent, and this activity's reference to it is dropped.
 */
package com.google.android.ad.interstitial.adapter.inhouse;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.animetv.sub.dub.R;

public class TheWebViewActivity extends AppCompatActivity {

    public WebView webView;
    public final CloseBroadcastReceiver closeReceiver = new CloseBroadcastReceiver(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_webview);
        final FrameLayout rootLayout = findViewById(R.id.root);
        webView = InHouseWebViewHolder.webView;

        try {
            if (webView != null) {
                // A View can have only one parent, and addView throws IllegalStateException if it
                // is still attached elsewhere, for example to an earlier instance of this
                // activity.
                if (webView.getParent() != null) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                rootLayout.addView(webView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                finish();
            }
        } catch (Exception e) {
            finish();
        }

        // Registered even when finish() was called above; onDestroy unregisters it in every case.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("__onClose");
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, intentFilter);
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
        try {
            if (webView != null && webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only this activity's reference is cleared; InHouseWebViewHolder.webView still holds the
        // view.
        webView = null;
        super.onDestroy();
    }
}
