/*
 * Process-wide session store: a map from string keys to download-entry lists and a LiveData
 * holding a pair of an entry list and a metadata list, both starting empty. clearState empties the
 * map and publishes an empty pair.
 */
package com.example.android.uamp;

import android.support.v4.media.MediaMetadataCompat;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SessionState {
    public static final SessionState instance = new SessionState();

    public final static HashMap<String, List<DownloadEntry>> stateCache = new HashMap<>();
    public final static MutableLiveData<Pair<List<DownloadEntry>, List<MediaMetadataCompat>>> stateLiveData;

    static {
        stateLiveData = new MutableLiveData<>(new Pair<>(CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    }

    public static void clearState() {
        stateCache.clear();
        // postValue lets clearState run off the main thread; observers receive the empty pair
        // later on the main thread.
        stateLiveData.postValue(new Pair<>(CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    }

    private SessionState() {

    }
}
