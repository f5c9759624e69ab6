package com.unity3d.mediation.ad

import com.unity3d.mediation.AdState

/**
 * Indicates that the ad is not in a state where the caller
 * expects it to be in.
 *
 * Subclass of [IllegalStateException].
 */
class IllegalAdStateException internal constructor(
    val state: AdState,
    override val message: String
) :
    IllegalStateException(message) {

    /**
     * Reports the state as well as the message, unlike the default exception string.
     */
    override fun toString(): String {
        return "IllegalAdStateException(state=$state, msg=$message)"
    }

    /**
     * Equal only when both state and message match, consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IllegalAdStateException) return false

        if (state != other.state) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Combines the same two fields equals compares, so equal exceptions hash alike.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }
}
