package com.google.android.api3

/**
 * Adapts a failure and a success function to [ResponseCallback].
 */
class CallbackDispatcher<P : PendingResult, R>(
    private val onError: (P, Exception) -> Unit,
    private val onSuccess: (P, R) -> Unit
) : ResponseCallback {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(pendingResult: PendingResult, fetchResult: Any?) {
        // Both casts are unchecked: a wrong R fails only where the success function uses the
        // value.
        onSuccess.invoke(pendingResult as P, fetchResult as R)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(pendingResult: PendingResult, e: Exception) {
        onError.invoke(pendingResult as P, e)
    }
}
