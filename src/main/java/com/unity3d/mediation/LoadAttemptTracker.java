/*
 * Counts load attempts per key, storing for each key a pair of the attempt count and the time of
 * the latest attempt in epoch milliseconds.
 */
package com.unity3d.mediation;

import java.util.concurrent.ConcurrentHashMap;

public final class LoadAttemptTracker {
    public final ConcurrentHashMap<String, kotlin.Pair> attempts = new ConcurrentHashMap<>();

    /**
     * The first call for a key stores (1, now), and each later call stores (count + 1, now), so
     * the third call gives (3, now). Synchronized so the read and the replace happen together.
     */
    public final synchronized void recordAttempt(String placementGameKey) {
        kotlin.Pair entry = this.attempts.get(placementGameKey);
        if (entry == null) {
            this.attempts.put(placementGameKey, new kotlin.Pair(1, System.currentTimeMillis()));
        } else {
            this.attempts.put(placementGameKey, new kotlin.Pair(((Number) entry.getFirst()).intValue() + 1, System.currentTimeMillis()));
        }
    }

    public final synchronized void remove(String placementGameKey) {
        this.attempts.remove(placementGameKey);
    }
}
