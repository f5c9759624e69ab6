/*
 * Callback that receives either a fetched result or an exception for a PendingResult.
 */
package com.google.android.api3;

public interface ResponseCallback {
    void onSuccess(PendingResult pendingResult, Object fetchResult);
    void onFailure(PendingResult pendingResult, Exception e);
}
