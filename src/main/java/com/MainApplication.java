package com;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.api3.modules.JsBridgeHost;
import com.google.android.thecore.AppContextHolder;
import com.google.android.thecore.lang.LocaleHelper;


public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(this);
        // Writes MODE_NIGHT_YES only when the value differs, so delegates are refreshed only on a real change.
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
            // Also re-applies day/night to each delegate that is still referenced.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        // The saved locale is applied before any later startup step runs.
        LocaleHelper.instance.applySavedLocale(this);
        new JsBridgeHost().recordStartDate();
        // Any failure while installing the factory is printed and swallowed, so startup continues.
        try {
            com.google.firebase.FirebaseApp.getInstance().get(com.google.firebase.appcheck.FirebaseAppCheck.class)
                    .installAppCheckProviderFactory(com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory.getInstance());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Starts the ad manager: cached and remote ad config, app-open ads.
        com.google.android.ad.AdManagerInitKt.init(com.google.android.ad.AdDispatchers.INSTANCE, this);
    }

}
