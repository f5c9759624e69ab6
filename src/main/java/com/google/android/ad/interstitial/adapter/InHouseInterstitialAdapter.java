package com.google.android.ad.interstitial.adapter;

import android.app.Activity;
import android.content.Intent;

import com.google.android.ad.interstitial.ShowAdContinuation;
import com.google.android.ad.interstitial.adapter.inhouse.InHouseWebViewHolder;
import com.google.android.ad.interstitial.adapter.inhouse.TheWebViewActivity;
import com.google.android.play.core.assetpacks.r1;

import kotlin.coroutines.e;
import kotlinx.coroutines.f2;
import kotlinx.coroutines.q0;
import kotlinx.coroutines.w1;

public final class InHouseInterstitialAdapter extends AdNetworkAdapter {
    public q0 job;

    @Override
    public final void destroy() {
        q0 webviewJob = job;
        if (webviewJob != null) {
            ((f2) webviewJob).b(null);
        }
        job = null;
    }

    @Override
    public final boolean isReady() {
        return getWebViewAd() != null;
    }

    @Override
    public final boolean isLoading() {
        w1 currentJob = job;
        if (currentJob != null) {
            return currentJob.isActive();
        }
        return false;
    }

    @Override
    public final Object showAd(Activity activity, ShowAdContinuation continuation) {
        return r1.o(
                new InhouseLoadGuardCoroutine(this, activity, null),
                continuation
        );
    }

    @Override
    public final Object showAdAndWait(Activity activity, e<? super Boolean> continuation) {
        boolean result = false;
        InHouseWebViewHolder webview = getWebViewAd();
        if (webview != null) {
            job = null;
            try {
                Intent intent = new Intent(activity, TheWebViewActivity.class);
                intent.setFlags(268_435_456);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = true;
        }

        return result;
    }

    public final InHouseWebViewHolder getWebViewAd() {
        q0 job = this.job;
        if (job == null) return null;
        InHouseWebViewHolder inHouseWebViewHolder = null;
        if (((f2) job).S() && ((f2) job).I() == null) {
            try {
                inHouseWebViewHolder = (InHouseWebViewHolder) job.g();
            } catch (Throwable th) {
            }
        }

        return inHouseWebViewHolder;
    }
}
