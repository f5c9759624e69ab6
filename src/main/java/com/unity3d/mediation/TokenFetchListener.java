/*
 * Handles one adapter's header bidding token answer for HeaderBiddingTokenFetcher. A non-empty
 * token is put into the shared token map under the adapter's key and a success event is sent. A
 * failure, or a null or empty token, is tracked as a token failure instead. Every path then counts
 * the shared latch down once, which lets the fetcher stop waiting early once all adapters have
 * answered.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.HeaderBiddingTokenListener;
import com.unity3d.mediation.mediationadapter.errors.HeaderBiddingError;
import com.unity3d.mediation.tracking.DefaultAnalyticsService;
import com.unity3d.mediation.tracking.v2.proto.EventType;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class TokenFetchListener implements HeaderBiddingTokenListener {
    public final HeaderBiddingTokenFetcher fetcher;
    public final Map<String, String> tokens;
    public final Map.Entry<String, ConfigurationHolder> entry;
    public final String adUnitId;
    public final Enums.AdNetworkName adNetwork;
    public final long startTime;
    public final ConfigurationHolder adapterWrapper;
    public final String logPrefix;
    public final CountDownLatch latch;

    public TokenFetchListener(HeaderBiddingTokenFetcher fetcher, Map<String, String> tokens, Map.Entry<String, ConfigurationHolder> entry, String adUnitId, Enums.AdNetworkName adNetwork, long startTime, ConfigurationHolder adapterWrapper, String logPrefix, CountDownLatch latch) {
        this.fetcher = fetcher;
        this.tokens = tokens;
        this.entry = entry;
        this.adUnitId = adUnitId;
        this.adNetwork = adNetwork;
        this.startTime = startTime;
        this.adapterWrapper = adapterWrapper;
        this.logPrefix = logPrefix;
        this.latch = latch;
    }

    @Override
    public final void onTokenFailed(HeaderBiddingError networkError, String message) {
        final long timeTakenToGetToken = kotlinx.coroutines.n0.c(this.startTime);
        final String tokenProviderLogMessage = this.logPrefix + " " + message + " Whole token fetch operation took " + timeTakenToGetToken + " ms.";
        ((DefaultAnalyticsService) this.fetcher.tracker).trackTokenFailed(this.adUnitId, kotlinx.coroutines.n0.w(((AdapterInfo) this.entry.getValue()).getNetworkName()), ((AdapterInfo) this.adapterWrapper).initState.get(), networkError, tokenProviderLogMessage, timeTakenToGetToken);
        this.latch.countDown();
    }

    @Override
    public final void onTokenReceived(String token) {
        long timeTakenToGetToken = kotlinx.coroutines.n0.c(this.startTime);
        // Null and empty tokens are treated alike and reported as NO_TOKEN with a warning.
        if (token != null && !token.isEmpty()) {
            // The token is stored before the latch is counted down, so a fetcher released by the
            // last countdown finds it in the map.
            this.tokens.put(this.entry.getKey(), token);
            HashMap adNetworkInfo = new HashMap();
            DefaultAnalyticsService.putAdNetworkInfo(adNetworkInfo, kotlinx.coroutines.n0.w(this.adNetwork));
            // The adapter's initialization state is read when the token arrives, not when it was
            // requested.
            adNetworkInfo.put("ADAPTER_INITIALIZATION_STATE", ((AdapterInfo) this.adapterWrapper).initState.get().name());
            HashMap timings = new HashMap();
            // Elapsed milliseconds are narrowed to int for the timing map.
            timings.put("TOKEN_OPERATION_TIME_ELAPSED_IN_MILLISECONDS", (int) timeTakenToGetToken);
            ((DefaultAnalyticsService) this.fetcher.tracker).sendEvent(EventType.EVENT_TYPE_GET_HB_TOKEN_SUCCESS, this.adUnitId, null, adNetworkInfo, timings);
        } else {
            String message = this.logPrefix + " null or missing token returned by the ad network.";
            Logger.warn(message);
            ((DefaultAnalyticsService) this.fetcher.tracker).trackTokenFailed(this.adUnitId, kotlinx.coroutines.n0.w(this.adNetwork), ((AdapterInfo) this.adapterWrapper).initState.get(), HeaderBiddingError.NO_TOKEN, message, timeTakenToGetToken);
        }
        this.latch.countDown();
    }
}
