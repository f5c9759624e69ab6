/*
 * Forwards the outcome of Audience Network SDK initialization to an adapter init callback.
 * FacebookTokenProvider installs it when it starts the SDK.
 */
package com.unity3d.mediation.facebookadapter;

import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.mediation.InitializationCallback;
import com.unity3d.mediation.mediationadapter.AdapterInitCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitError;

public final class FacebookInitListener implements AudienceNetworkAds.InitListener {
    public final AdapterInitCallback callback;

    public FacebookInitListener(InitializationCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result)
    {
        // Every failure is reported as ADAPTER_AD_NETWORK_ERROR together with the SDK's own
        // message; no finer mapping is made.
        if (!result.isSuccess()) {
            String message = result.getMessage();
            this.callback.onFailed(AdapterInitError.ADAPTER_AD_NETWORK_ERROR, message);
        } else {
            this.callback.onSuccess();
        }

    }
}
