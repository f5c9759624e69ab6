package com.google.android.ump;

import android.app.Activity;

/** Stand-in for UMP's ConsentForm. */
public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
