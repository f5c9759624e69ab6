/*
 * Runs one banner event, chosen by an integer code, against the wrapped BannerAdView. Code 0 waits
 * on the view's show latch, sends impression and ad-shown tracking, and then posts another task of
 * this class with code 3 or 4 to the UI executor. Code 1 forwards a click to the banner listener,
 * code 2 sends a diagnostic banner-clicked event, code 3 publishes impression data built from the
 * session, and any other code publishes a null impression. The code 0 task therefore leads to a
 * second, publishing task.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.tracking.DiagnosticEventReporter;
import com.unity3d.mediation.tracking.EventParameters;
import com.unity3d.mediation.tracking.TrackingListener;
import com.unity3d.mediation.tracking.TrackingManager;
import com.unity3d.mediation.tracking.v2.proto.EventType;

import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BannerEventRunnable implements Runnable {
    /**
     * The event code decides the branch in run. Only 0 to 3 have their own case, and every other
     * value takes the default branch.
     */
    public final int eventType;
    public final BannerAdViewHolder bannerAdViewHolder;

    public BannerEventRunnable(BannerAdViewHolder bannerAdViewHolder, int eventType) {
        this.eventType = eventType;
        this.bannerAdViewHolder = bannerAdViewHolder;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            case 0:
                {
                    BannerAdViewHolder holder = this.bannerAdViewHolder;
                    try {
                        CountDownLatch countDownLatch = holder.bannerAdView.showLatch;
                        // A null latch skips the wait. Otherwise the running thread blocks for up
                        // to ten seconds, and if the latch has not reached zero by then, no
                        // tracking is sent and only a log line is written.
                        if (countDownLatch != null && !countDownLatch.await(10L, TimeUnit.SECONDS)) {
                            MediationLogger.info("Impression unable to be called.");
                        } else {
                            BannerAdView impressionView = holder.bannerAdView;
                            ((TrackingManager) impressionView.eventTracker).sendLineItemImpression(impressionView.lineItemId.get(), holder.bannerAdView.adNetwork.get(), holder.bannerAdView.requestTracker.get(), holder.bannerAdView.adUnitId, holder.bannerAdView.requestId.get(), holder.bannerAdView.usageType.get(), holder.bannerAdView.loadCount.get());
                            BannerAdView shownView = holder.bannerAdView;
                            ((TrackingManager) shownView.eventTracker).sendLineItemAdShown(shownView.lineItemId.get(), holder.bannerAdView.adNetwork.get(), holder.bannerAdView.requestTracker.get(), holder.bannerAdView.adUnitId, holder.bannerAdView.requestId.get(), holder.bannerAdView.usageType.get(), holder.bannerAdView.loadCount.get());
                            UiExecutor uiExecutor;
                            BannerEventRunnable next;
                            // When impression reporting is on, a random impression id and a
                            // millisecond timestamp are written into the session, and a code 3
                            // task publishes the full data. When it is off, code 4 reaches the
                            // default branch and publishes null.
                            if (holder.bannerAdView.impressionReportingEnabled) {
                                SessionInfo sessionInfo = holder.bannerAdView.sessionInfo;
                                sessionInfo.impressionId = UUID.randomUUID().toString();
                                sessionInfo.impressionTimestamp = String.valueOf(new Date().getTime());
                                uiExecutor = holder.bannerAdView.uiExecutor;
                                next = new BannerEventRunnable(holder, 3);
                            } else {
                                uiExecutor = holder.bannerAdView.uiExecutor;
                                next = new BannerEventRunnable(holder, 4);
                            }
                            ((MainThreadExecutor) uiExecutor).post(next);
                        }
                    } catch (InterruptedException e) {
                        MediationLogger.info("Impression unable to be called.");
                        Thread.currentThread().interrupt();
                    }
                    return;
                }
            case 1:
                {
                    BannerAdView bannerAdView = this.bannerAdViewHolder.bannerAdView;
                    bannerAdView.bannerListener.onBannerAdViewClicked(bannerAdView);
                    return;
                }
            case 2:
                {
                    BannerAdView bannerAdView = this.bannerAdViewHolder.bannerAdView;
                    TrackingListener diagnosticsTracker = bannerAdView.diagnosticsTracker;
                    String eventAdUnitId = BannerAdView.getEventAdUnitId(bannerAdView);
                    String eventSessionId = BannerAdView.getEventSessionId(bannerAdView);
                    AdNetwork adNetwork = bannerAdView.adNetwork.get();
                    Enums.UsageType usageType = bannerAdView.usageType.get();
                    String lineItemId = bannerAdView.lineItemId.get();
                    EventParameters diagnosticsEventExtras = bannerAdView.getDiagnosticsEventExtras();
                    DiagnosticEventReporter reporter = (DiagnosticEventReporter) diagnosticsTracker;
                    // Parameters are split into a base map and an extras map. The usage type and
                    // line item id are put after the common parameters, so they replace any common
                    // entry with the same key.
                    HashMap map = new HashMap<>();
                    HashMap extraMap = new HashMap<>();
                    DiagnosticEventReporter.addAdNetworkInfo(map, adNetwork);
                    reporter.putCommonParameters(map, extraMap);
                    map.put("USAGE_TYPE", DiagnosticEventReporter.getUsageTypeName(usageType));
                    map.put("LINE_ITEM_ID", lineItemId);
                    // Extras are optional. When present they are merged last, so their keys
                    // overwrite earlier entries of the same name in either map.
                    if (diagnosticsEventExtras != null) {
                        map.putAll(diagnosticsEventExtras.parameters);
                        extraMap.putAll(diagnosticsEventExtras.extraParameters);
                    }
                    reporter.sendEvent(EventType.EVENT_TYPE_BANNER_ADUNIT_CLICKED, eventAdUnitId, eventSessionId, map, extraMap);
                    return;
                }
            case 3:
                {
                    BannerAdView bannerAdView = this.bannerAdViewHolder.bannerAdView;
                    // Impression data is built at publish time from the session, including the
                    // impression id and timestamp written by the code 0 branch.
                    ImpressionEventPublisher.publish(bannerAdView.adUnitId, bannerAdView.sessionInfo.buildImpressionData());
                    return;
                }
            default:
                // Any code other than 0 to 3, such as the 4 posted when impression reporting is
                // off, publishes a null payload for the ad unit.
                ImpressionEventPublisher.publish(this.bannerAdViewHolder.bannerAdView.adUnitId, null);
                return;
        }
    }
}
