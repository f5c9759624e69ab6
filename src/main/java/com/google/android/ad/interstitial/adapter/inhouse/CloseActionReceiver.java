package com.google.android.ad.interstitial.adapter.inhouse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;

/**
 * The ad page was closed ("__onClose"): the holder's ad is used up, so it stops listening.
 */
public final class CloseActionReceiver extends BroadcastReceiver {
    // Weak, as the broadcast manager keeps this receiver: the holder can still be collected, and
    // its finalize unregisters the receiver.
    private final WeakReference<InHouseWebViewHolder> holder;

    public CloseActionReceiver(InHouseWebViewHolder holder) {
        this.holder = new WeakReference<>(holder);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        InHouseWebViewHolder holder = this.holder.get();
        // A collected holder has nothing to unhook, but the receiver still unregisters itself.
        if (holder != null) holder.adListener = null;
        // Unregistering makes this one-shot: a second close broadcast reaches no receiver.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }
}
