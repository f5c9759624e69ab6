/*
 * Interstitial adapter for a house ad rendered in a WebView, with all state held in the Deferred
 * job. While the job is active the ad is loading; once it completes without an exception, its
 * value is the InHouseWebViewHolder that makes the ad ready. Loading delegates to inhouseLoadGuard
 * inside a coroutine scope. Showing clears job, then launches TheWebViewActivity, which attaches
 * the WebView held statically by InHouseWebViewHolder.
 */
package com.google.android.ad.interstitial.adapter;

import android.app.Activity;
import android.content.Intent;

import com.google.android.ad.interstitial.adapter.inhouse.InHouseWebViewHolder;
import com.google.android.ad.interstitial.adapter.inhouse.TheWebViewActivity;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class InHouseInterstitialAdapter extends AdNetworkAdapter {
    public Deferred<?> job;

    @Override
    public final void destroy() {
        Deferred<?> webviewJob = job;
        if (webviewJob != null) {
            // Cancelling an already completed job has no effect, but the field is still cleared
            // below, so isReady turns false.
            webviewJob.cancel((CancellationException) null);
        }
        job = null;
    }

    @Override
    public final boolean isReady() {
        return getWebViewAd() != null;
    }

    @Override
    public final boolean isLoading() {
        Job currentJob = job;
        if (currentJob != null) {
            return currentJob.isActive();
        }
        return false;
    }

    @Override
    public final Object loadAd(Activity activity, Continuation<? super Boolean> continuation) {
        // coroutineScope suspends until every child started by inhouseLoadGuard finishes, and
        // cancelling the caller cancels them too.
        return CoroutineScopeKt.coroutineScope(
                (scope, cont) -> InhouseLoadGuardCoroutineKt.inhouseLoadGuard(scope, this, activity, cont),
                continuation
        );
    }

    @Override
    public final Object showAdAndWait(Activity activity, Continuation<? super Boolean> continuation) {
        boolean result = false;
        InHouseWebViewHolder webview = getWebViewAd();
        if (webview != null) {
            // Clearing job first marks the ad as used: isReady becomes false and a second show
            // returns false.
            job = null;
            try {
                Intent intent = new Intent(activity, TheWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set even when startActivity threw, since that exception is only printed; the result
            // reflects that a loaded ad existed.
            result = true;
        }

        return result;
    }

    public final InHouseWebViewHolder getWebViewAd() {
        Deferred<?> job = this.job;
        if (job == null) return null;
        InHouseWebViewHolder inHouseWebViewHolder = null;
        // A failed or cancelled job has a completion exception and yields null. A value that is
        // not a holder fails the cast and also yields null, so isReady reports false in either
        // case.
        if (job.isCompleted() && job.getCompletionExceptionOrNull() == null) {
            try {
                inHouseWebViewHolder = (InHouseWebViewHolder) job.getCompleted();
            } catch (Throwable th) {
            }
        }

        return inHouseWebViewHolder;
    }
}
