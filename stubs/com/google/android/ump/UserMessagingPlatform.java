package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the User Messaging Platform. Consent is required in the EEA (by the debug geography,
 * else by the device's country); the form, when shown, reports consent given and is dismissed. The
 * status is kept in the app's SharedPreferences, as the SDK keeps it across starts.
 */
public class UserMessagingPlatform {
    private static final List<String> EEA = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE",
            "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK",
            "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH");
    private static final String STATUS = "consent_status";

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The app's storage. */
    private static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        SharedPreferences prefs = store(context);
        return new ConsentInformation() {
            @Override
            public int getConsentStatus() {
                return prefs.getInt(STATUS, ConsentStatus.UNKNOWN);
            }

            @Override
            public boolean canRequestAds() {
                int status = getConsentStatus();
                return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
            }

            @Override
            public void reset() {
                prefs.edit().remove(STATUS).apply();
            }

            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 OnConsentInfoUpdateSuccessListener onSuccess,
                                                 OnConsentInfoUpdateFailureListener onFailure) {
                post(() -> {
                    if (getConsentStatus() != ConsentStatus.OBTAINED) {
                        int geography = params.debugSettings == null
                                ? ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED
                                : params.debugSettings.debugGeography;
                        boolean eea = geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED
                                ? EEA.contains(Locale.getDefault().getCountry().toUpperCase(Locale.ROOT))
                                : geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
                        prefs.edit().putInt(STATUS, eea ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED).apply();
                    }
                    // The failure listener is never called here; the SDK calls it when the update
                    // fails.
                    onSuccess.onConsentInfoUpdateSuccess();
                });
            }
        };
    }

    private static ConsentForm form() {
        return (activity, listener) -> post(() -> {
            store(activity).edit().putInt(STATUS, ConsentInformation.ConsentStatus.OBTAINED).apply();
            listener.onConsentFormDismissed(null);
        });
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        // Never fails here; the SDK can call onFailure.
        post(() -> onSuccess.onConsentFormLoadSuccess(form()));
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        if (getConsentInformation(activity).getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            form().show(activity, listener);
        } else {
            post(() -> listener.onConsentFormDismissed(null));
        }
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
