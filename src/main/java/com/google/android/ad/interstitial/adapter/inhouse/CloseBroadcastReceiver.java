package com.google.android.ad.interstitial.adapter.inhouse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes the ad activity when the page calls Ads.onClose() ("__onClose").
 */
public final class CloseBroadcastReceiver extends BroadcastReceiver {
    /**
     * A strong reference: the receiver holds the activity until it is unregistered.
     */
    private final TheWebViewActivity activity;

    public CloseBroadcastReceiver(TheWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
