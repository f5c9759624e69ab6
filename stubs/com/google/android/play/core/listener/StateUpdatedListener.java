// Stand-in for Play Core's StateUpdatedListener (com.google.android.play:core-common, not served): the listener type Play app-update reports install states to.
package com.google.android.play.core.listener;

public interface StateUpdatedListener<StateT> {
    void onStateUpdate(StateT state);
}
