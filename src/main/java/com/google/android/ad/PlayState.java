/*
 * Enumerates the stages of showing an ad, from idle through dismissed, nothing or failed.
 */
package com.google.android.ad;

public enum PlayState {
    IDLE(0),
    PREPARE(1),
    PLAYED(2),
    IMPRESSED(3),
    REWARDED(4),
    DISMISSED(5),
    NOTHING(6),
    FAILED(7);

    PlayState(int value) {}
}
