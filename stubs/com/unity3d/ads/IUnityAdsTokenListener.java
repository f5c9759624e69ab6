package com.unity3d.ads;

/** Stand-in for Unity Ads' IUnityAdsTokenListener. */
public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
