/*
 * Enumerates the load states of an ad: idle, loading, ready and failed.
 */
package com.google.android.ad;

public enum AdState {
    IDLE(0),
    LOADING(1),
    READY(2),
    FAILED(3);

    AdState(int value) {}
}
