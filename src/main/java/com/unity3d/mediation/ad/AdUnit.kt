/*
 * Tracks the lifecycle state of one ad unit in an atomic reference and guards the two
 * caller-driven steps with compare-and-set: load moves UNLOADED to LOADING, and show moves LOADED
 * to SHOWING. Any other starting state logs a warning and throws IllegalAdStateException carrying
 * the state that was seen. Within this class, moves to LOADED or back to UNLOADED happen only
 * through setAdState.
 */
package com.unity3d.mediation.ad

import com.unity3d.mediation.AdState
import com.unity3d.mediation.logger.MediationLogger
import java.util.concurrent.atomic.AtomicReference

class AdUnit (
    val adUnitId: String) {
    private val adState: AtomicReference<AdState> = AtomicReference(AdState.UNLOADED)

    fun getAdState(): AdState {
        return adState.get()
    }

    /**
     * Sets the state unconditionally, bypassing the transition checks that load and show apply.
     */
    fun setAdState(state: AdState) {
        adState.set(state)
    }

    fun load() {
        // Check and transition happen as one atomic step, so of two concurrent load calls on an
        // UNLOADED unit exactly one succeeds and the other throws.
        if (!adState.compareAndSet(AdState.UNLOADED, AdState.LOADING)) {
            val currentState = adState.get()
            val errMsg = "AdUnit with adUnitId: $adUnitId"
            // For example, calling load on a LOADED unit yields the "has already loaded" message;
            // the else branch covers any remaining AdState value.
            val stateErrMsg: String =
                if (currentState == AdState.LOADING) {
                    "You cannot call load on a currently loading ad. ${errMsg} is currently being loaded."
                } else if (currentState == AdState.LOADED) {
                    "${errMsg} has already loaded."
                } else if (currentState == AdState.SHOWING) {
                    "You cannot call load on a currently showing ad. ${errMsg} is currently showing."
                } else {
                    "${errMsg} cannot be loaded"
                }

            MediationLogger.warn(stateErrMsg)

            throw IllegalAdStateException(currentState, stateErrMsg)
        }
    }

    fun show() {
        // A second show on a unit already in SHOWING fails here and throws, as does show before a
        // load has completed.
        if (!adState.compareAndSet(AdState.LOADED, AdState.SHOWING)) {
            val currentState = adState.get()
            val errMsg = "Ad with adUnitId: $adUnitId"
            val stateErrMsg: String =
                if (currentState == AdState.LOADING) {
                    "Cannot show a loading ad unit. ${errMsg} is currently loading."
                } else if (currentState == AdState.UNLOADED) {
                    "Must load AdUnit before showing. ${errMsg} is currently not loaded."
                } else if (currentState == AdState.SHOWING) {
                    "${errMsg} is already showing. You cannot call show on it again."
                } else {
                    "${errMsg} cannot be shown"
                }

            MediationLogger.warn(stateErrMsg)

            throw IllegalAdStateException(currentState, stateErrMsg)
        }
    }
}
