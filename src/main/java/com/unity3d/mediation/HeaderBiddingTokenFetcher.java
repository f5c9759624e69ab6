/*
 * Collects header bidding tokens for one ad unit from every adapter in tokenFetchers at once and
 * waits at most timeoutMillis for them. Each adapter gets a TokenFetchListener sharing a
 * concurrent token map and a CountDownLatch sized to the adapter count, plus its own Timer running
 * a TokenTimeoutTask. The adapter is asked for a token through a TimeoutAwareCallback that holds
 * the same flag, listener and timer. The calling thread blocks on the latch, then turns the tokens
 * that arrived into InstantiationParams; adapters that answer later may be left out.
 */
package com.unity3d.mediation;

import android.content.Context;
import android.os.SystemClock;

import com.unity3d.mediation.instantiationservice.InstantiationParams;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.HeaderBiddingCallback;
import com.unity3d.mediation.tracking.AnalyticsService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HeaderBiddingTokenFetcher implements HeaderBiddingTokenProvider {

    /**
     * Default 100 ms, used both as each adapter's timer delay and as the overall wait on the
     * latch.
     */
    public long timeoutMillis = 100L;
    /**
     * Keys match the keys of the token map. Values are cast to AdapterInfo, so any other
     * ConfigurationHolder type throws ClassCastException.
     */
    public final HashMap<String, ConfigurationHolder> tokenFetchers;
    public final AnalyticsService tracker;

    public HeaderBiddingTokenFetcher(AnalyticsService tracker) {
        this.tokenFetchers = new HashMap();
        this.tracker = tracker;
    }

    public final ArrayList<InstantiationParams> fetchHeaderBiddingTokens(String adUnitId, HeaderBiddingCallback caller) {
        ArrayList tokens = new ArrayList();
        // With no adapters the empty list returns at once, without creating a latch or waiting.
        if (this.tokenFetchers.isEmpty()) {
            return tokens;
        } else {
            ConcurrentHashMap<String, String> tokensProviderName = new ConcurrentHashMap();
            // Counted down once per adapter answer. With three adapters, for example, the wait
            // ends when all three have answered or after timeoutMillis, whichever comes first.
            CountDownLatch latch = new CountDownLatch(this.tokenFetchers.size());
            Iterator<Map.Entry<String, ConfigurationHolder>> fetcherIterator = this.tokenFetchers.entrySet().iterator();

            while(fetcherIterator.hasNext()) {
                Map.Entry<String, ConfigurationHolder> entry = fetcherIterator.next();
                AdapterInfo instantiableAdapter = (AdapterInfo)entry.getValue();
                Enums.AdNetworkName adNetwork = instantiableAdapter.getNetworkName();
                long adapterTokenFetchStart = SystemClock.elapsedRealtime();
                // Built once per adapter and carried into the listener, so every failure message
                // names the network and its initialization state at request time.
                String logPrefix = "Unable to retrieve header bidding token for ad network: " + adNetwork + ", adapterVersion: " + kotlinx.coroutines.n0.e(adNetwork) + ", sdkVersion: " + kotlinx.coroutines.n0.u(adNetwork) + ", adapterInitializationState: " + instantiableAdapter.initState.get().name() + ", due to:";
                TokenFetchListener tokenListener = new TokenFetchListener(this, tokensProviderName, entry, adUnitId, adNetwork, adapterTokenFetchStart, instantiableAdapter, logPrefix, latch);
                long timeout = this.timeoutMillis;
                // The same flag and listener go to both the timeout task and the callback given to
                // the adapter.
                AtomicBoolean callHasReturned = new AtomicBoolean(false);
                Timer timer = new Timer();//创建定时器
                /**
                 * schedule(TimerTask task,long delay),在延迟 delay 后执行该定时任务
                 */
                timer.schedule(new TokenTimeoutTask(instantiableAdapter,
                        callHasReturned, tokenListener, timeout), timeout);

                Context context = instantiableAdapter.adapterContext.context;
                TimeoutAwareCallback error = new TimeoutAwareCallback(instantiableAdapter, callHasReturned, tokenListener, timer);
                instantiableAdapter.adapter.requestHeaderBiddingToken(context, error);
            }

            try {
                // The boolean result is ignored, so a timeout just continues with the tokens
                // gathered so far.
                latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ignored) {
                // Restores the interrupt flag for the caller, then returns whatever tokens
                // arrived.
                Thread.currentThread().interrupt();
            }

            Iterator<Map.Entry<String, String>> tokenIterator = tokensProviderName.entrySet().iterator();

            while(tokenIterator.hasNext()) {
                Map.Entry<String, String> tokenEntry = tokenIterator.next();
                // Each token is joined with its adapter's network name and extras, looked up again
                // in tokenFetchers by the token's key.
                tokens.add(new InstantiationParams(((AdapterInfo)this.tokenFetchers.get(tokenEntry.getKey())).getNetworkName(), tokensProviderName.get(tokenEntry.getKey()), ((AdapterInfo)this.tokenFetchers.get(tokenEntry.getKey())).extras, kotlinx.coroutines.n0.e(((AdapterInfo)this.tokenFetchers.get(tokenEntry.getKey())).getNetworkName()), kotlinx.coroutines.n0.u(((AdapterInfo)this.tokenFetchers.get(tokenEntry.getKey())).getNetworkName())));
            }

            return tokens;
        }
    }
}
