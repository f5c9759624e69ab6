package com.example.anime;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.inapppurchase.BillingDataSource;

/**
 * Reaches the app's components (premium state and billing, the local library) from a screen.
 * It stands beside the app rather than in kotlin.reflect, where R8 had folded it: a class of the
 * kotlin package is loaded outside the Android sandbox and cannot take the app's types there.
 */
public final class j0 {
    private j0() {
    }

    public static BillingDataSource v(final Fragment fragment) {
        return x(fragment).getBilling();
    }

    public static BillingManager w(final Context context) {
        return ((MyApplication) context.getApplicationContext()).getAppComponent();
    }

    public static BillingManager x(final Fragment fragment) {
        return w(fragment.requireContext());
    }

    public static MenuDatabase y(final Fragment fragment) {
        return x(fragment).getDatabase();
    }
}
