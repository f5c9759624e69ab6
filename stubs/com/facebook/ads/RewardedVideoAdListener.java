package com.facebook.ads;

/** Stand-in for Meta Audience Network's RewardedVideoAdListener. */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
