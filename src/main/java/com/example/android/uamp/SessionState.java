package com.example.android.uamp;

import androidx.lifecycle.y0;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.k0;

public final class SessionState {
    public static final SessionState instance = new SessionState();

    /**
     * The cache and the live data are reset together in clearState so that they stay consistent.
     */
    public final static HashMap stateCache = new HashMap();
    public final static y0 stateLiveData;

    static {
        k0 empty = k0.a;
        stateLiveData = new y0(new Pair(empty, empty));
    }

    public static void clearState() {
        stateCache.clear();
        k0 empty = k0.a;
        // Posts a fresh pair of empty values, so observers see the cleared state rather than stale
        // entries.
        stateLiveData.i(new Pair(empty, empty));
    }

    private SessionState() {

    }
}
