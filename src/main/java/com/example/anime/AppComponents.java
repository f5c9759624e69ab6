package com.example.anime;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.inapppurchase.BillingDataSource;

/**
 * Reaches the app's components (premium state and billing, the local library) from a screen.
 */
public final class AppComponents {
    private AppComponents() {
    }

    public static BillingDataSource billing(final Fragment fragment) {
        return appComponent(fragment).getBilling();
    }

    public static BillingManager appComponent(final Context context) {
        // Throws ClassCastException if the application is not MyApplication.
        return ((MyApplication) context.getApplicationContext()).getAppComponent();
    }

    public static BillingManager appComponent(final Fragment fragment) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return appComponent(fragment.requireContext());
    }

    public static LibraryDatabase database(final Fragment fragment) {
        return appComponent(fragment).getDatabase();
    }
}
