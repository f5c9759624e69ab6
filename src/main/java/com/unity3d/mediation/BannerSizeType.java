/*
 * Lists the four banner size kinds, each with a label equal to its constant name.
 */
package com.unity3d.mediation;

public enum BannerSizeType {
    BANNER("BANNER"),
    LARGE_BANNER("LARGE_BANNER"),
    MEDIUM_RECTANGLE("MEDIUM_RECTANGLE"),
    LEADERBOARD("LEADERBOARD");
    
    public final String label;

    private BannerSizeType(String label) {
        this.label = label;
    }
}
