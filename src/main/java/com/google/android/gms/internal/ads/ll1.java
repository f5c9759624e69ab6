/*
 * Chooses an mn reward type from the t21 held in this.a: REWARDED_INTERSTITIAL when its o.a field
 * equals 3, otherwise REWARD_BASED_VIDEO_AD.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements a34 {
    public final n34 a;
    
    public ll1(final n34 adProvider) {
        this.a = adProvider;
    }
    
    @Override
    public final Object zzb() {
        mn rewardType;
        // The stored provider must be a t21; any other n34 makes this cast throw
        // ClassCastException.
        if (((t21) this.a).a().o.a == 3) {
            rewardType = mn.REWARDED_INTERSTITIAL;
        }
        else {
            rewardType = mn.REWARD_BASED_VIDEO_AD;
        }
        com.google.android.play.core.appupdate.d.L(rewardType);
        return rewardType;
    }
}
