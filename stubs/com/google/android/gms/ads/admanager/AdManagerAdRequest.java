package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

/** Stand-in for Google Mobile Ads' AdManagerAdRequest: an empty request. */
public final class AdManagerAdRequest extends AdRequest {
    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
