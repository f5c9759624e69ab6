/*
 * Gson-mapped show limits, a distance and a count, both zero when absent from the JSON.
 */
package com.google.android.ad.caiao;

import com.google.gson.annotations.SerializedName;

public final class ShowingCondition {
    @SerializedName("distance")
    private long distance;
    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }

    public long getDistance() {
        return distance;
    }
}
