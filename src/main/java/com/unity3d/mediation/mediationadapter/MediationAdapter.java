package com.unity3d.mediation.mediationadapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.InitializationCallback;
import com.unity3d.mediation.TimeoutAwareCallback;

/** Interface implemented by mediation adapters to handle Unity-specific Mediation integration. */
public interface MediationAdapter {
  /** Used to initialize the MediationAdapter.
   *
   * @param activityContext The activity context provided by the Application.
   * @param callback A callback to be invoked on successful/failure of an ad network's initialization.
   * @param adapterParameters Parameters provided by Unity Mediation.
   */
  void initialize(@NonNull Context activityContext, @NonNull InitializationCallback callback,  @Nullable AdapterParameters adapterParameters);

  /** Used to request a header bidding token.
   *
   * @param activityContext The activity context provided by the Application.
   * @param adapterCallback a callback that receives the token or the failure.
   */
  void requestHeaderBiddingToken(@NonNull final Context activityContext, @NonNull final TimeoutAwareCallback adapterCallback);

}
