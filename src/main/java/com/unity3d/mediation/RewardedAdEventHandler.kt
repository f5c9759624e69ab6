/*
 * Relays one rewarded ad's adapter callbacks to the app's show listener and to tracking. Each
 * callback posts its listener work through activity.runOnUiThread, which runs it at once when
 * already on the UI thread and queues it otherwise, and sends its tracking event from the calling
 * thread. On a background thread, tracking can therefore run before the listener does. Close and
 * show-failure move rewardedAd's state machine to UNLOADED before anything is posted.
 */
package com.unity3d.mediation

import android.app.Activity
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.ad.rewarded.Reward
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdCallback
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError
import com.unity3d.mediation.s2s.S2SClient
import com.unity3d.mediation.tracking.EventTracker
import com.unity3d.mediation.tracking.LineItemTracking
import com.unity3d.mediation.tracking.TrackingListener
import com.unity3d.mediation.tracking.TrackingManager
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat
import com.unity3d.mediation.tracking.v2.proto.LineItemAction
import java.util.Date
import java.util.UUID

/**
 * instanceId comes from the constructor and can differ from lineItemTracking.instanceId(). The
 * callbacks pass one or both of these values to tracking.
 */
internal class RewardedAdEventHandler(
    val rewardedAd: RewardedAd,
    val showOptions: RewardedAdShowOptions?,
    val showListener: IRewardedAdShowListener,
    val trackingEvents: EventTracker,
    val adTracker: TrackingListener,
    val s2sManager: S2SClient,
    val instanceId: String,
    val adNetwork: AdNetwork?,
    val adUnitId: String,
    val sessionInfo: SessionInfo,
    val lineItemTracking: LineItemTracking,
    val shouldRefreshSession: Boolean,
    val lineItemId: String,
    val usageType: Enums.UsageType,
    val activity: Activity

) : RewardedAdCallback {

    /**
     * Every line-item event here passes a count of 1, so each callback invocation records one
     * event.
     */
    override fun onAdClicked() {
        activity.runOnUiThread(ShowRunnable(this, ShowEvent.AD_CLICKED))
        trackingEvents.sendLineItemClick(
            instanceId,
            adNetwork,
            lineItemTracking,
            adUnitId,
            lineItemId,
            usageType,
            1
        )
    }

    /**
     * The state is set before the close runnable is posted, so the listener already finds the ad
     * UNLOADED when it runs.
     */
    override fun onAdClosed() {
        rewardedAd.stateMachine.setState(AdState.UNLOADED)
        activity.runOnUiThread(ShowRunnable(this, ShowEvent.AD_CLOSED))

        trackingEvents.sendLineItemComplete(
            instanceId,
            adNetwork,
            lineItemTracking,
            adUnitId,
            lineItemId,
            usageType,
            1
        )
    }

    /**
     * Failures go to adTracker instead of trackingEvents, and they carry both the adapter error
     * and the message.
     */
    override fun onAdShowFailed(error: AdapterShowError, errorMessage: String) {
        rewardedAd.stateMachine.setState(AdState.UNLOADED)
        activity.runOnUiThread(AdShowFailedRunnable(this, error, errorMessage))
        adTracker.trackAdapterShowFailed(
            AdUnitFormat.AD_UNIT_FORMAT_REWARDED,
            adUnitId,
            lineItemTracking.instanceId(),
            instanceId,
            adNetwork,
            usageType,
            error,
            errorMessage
        )
    }

    /**
     * The session fields are updated before the runnable is posted, so NEW_SESSION handlers read
     * the new id and start time.
     */
    override fun onAdStarted() {
        // a new session id and start time are generated only when session refresh is enabled
        if (shouldRefreshSession) {
            val newSessionId = UUID.randomUUID().toString()
            sessionInfo.setSessionId(newSessionId)
            sessionInfo.setSessionStartTime(Date().time.toString())
            activity.runOnUiThread(ShowRunnable(this, ShowEvent.NEW_SESSION))
        } else {
            activity.runOnUiThread(ShowRunnable(this, ShowEvent.OLD_SESSION))
        }

        trackingEvents.sendLineItemStart(
            instanceId,
            adNetwork,
            lineItemTracking,
            adUnitId,
            lineItemId,
            usageType,
            1
        )
    }

    /**
     * The impression is sent after AD_SHOWN is posted, but on the calling thread it may still
     * finish before the listener runs.
     */
    override fun onAdShown() {
        activity.runOnUiThread(ShowRunnable(this, ShowEvent.AD_SHOWN))

        trackingEvents.sendLineItemImpression(
            instanceId,
            adNetwork,
            lineItemTracking,
            adUnitId,
            lineItemId,
            usageType,
            1
        )
    }

    /**
     * The reward event is sent to both trackers before the optional S2S redeem and before the
     * listener is told.
     */
    override fun onUserRewarded(reward: Reward) {
        trackingEvents.sendLineItemEvent(
            instanceId,
            TrackingManager.toAdapterName(adNetwork),
            LineItemAction.LINE_ITEM_ACTION_REWARD_CALLBACK,
            lineItemTracking,
            adUnitId,
            lineItemId,
            usageType,
            1
        )

        adTracker.trackRewardedAdUnitUserRewarded(
            adUnitId,
            lineItemTracking.instanceId(),
            reward.type,
            reward.amount,
            adNetwork
        )

        // The redeem is sent only when show options were given and they carry S2S redeem data.
        val s2sRedeemData = showOptions?.s2SRedeemData
        if(s2sRedeemData != null){
            // sending S2S redeem
            val waterfallId = lineItemTracking.getConfigurationResponse().adUnit.waterfall.waterfallId
            // This local shadows the constructor's instanceId. The call passes it as the line-item
            // instance and passes this.instanceId separately.
            val instanceId = lineItemTracking.instanceId()
            s2sManager.sendS2SRedeem(s2sRedeemData,
                adUnitId,
                instanceId,
                this.instanceId,
                adNetwork,
                waterfallId)

        }

        // The reward callback is wrapped in a ReportRewardRunnable and posted last, after tracking
        // and any S2S redeem have been issued.
        activity.runOnUiThread(ReportRewardRunnable(this,
            RewardCallbackRunnable(this, reward)))
    }

}
