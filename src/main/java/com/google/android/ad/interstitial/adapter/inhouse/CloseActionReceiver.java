package com.google.android.ad.interstitial.adapter.inhouse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The ad page was closed ("__onClose"): the holder's ad is used up, so it stops listening.
 */
public final class CloseActionReceiver extends BroadcastReceiver {
    private final InHouseWebViewHolder holder;

    public CloseActionReceiver(InHouseWebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        holder.adListener = null;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }
}
