package com.unity3d.mediation.mediationadapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapter;
import com.unity3d.mediation.mediationadapter.ad.interstitial.InterstitialAdapter;
import com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedAdapter;

/** Base class that is implemented by mediation adapters to handle Unity-specific Mediation integration. */
public abstract class AdapterBase {
  /**
   * Return the version of the 3rd party SDK.
   *
   * @return the version of the 3rd party SDK.
   */
  @NonNull
  public abstract String getSdkVersion();

  /**
   * Return the version of this adapter.
   *
   * @return the version of this adapter.
   */
  @NonNull
  public abstract String getAdapterName();

  /**
   * Returns the mediation adapter.
   *
   * @return the mediation adapter.
   */
  @Nullable
  public MediationAdapter getMediationAdapter() {
    // Default means the adapter has no mediation support; subclasses override only the formats
    // they provide.
    return null;
  }

  /**
   * Returns the interstitial adapter.
   *
   * @return the interstitial adapter.
   */
  @Nullable
  public InterstitialAdapter getInterstitialAdapter() {
    // Returning null means this adapter does not offer interstitials.
    return null;
  }

  /**
   * Returns the banner adapter.
   *
   * @return the banner adapter.
   */
  @Nullable
  public BannerAdapter getBannerAdapter() {
    // Returning null means this adapter does not offer banners.
    return null;
  }

  /**
   * Returns the rewarded adapter.
   *
   * @return the rewarded adapter.
   */
  @Nullable
  public RewardedAdapter getRewardedAdapter() {
    // Returning null means this adapter does not offer rewarded ads.
    return null;
  }

}
