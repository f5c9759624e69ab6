package com;

import android.app.Application;

import androidx.appcompat.app.y;

import com.google.android.api3.modules.JsBridgeHost;
import com.google.android.thecore.AppContextHolder;
import com.google.android.thecore.lang.LocaleHelper;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(this);
        // Writes 2 only when the value differs, so delegates are refreshed only on a real change.
        if (y.b != 2) {
            y.b = 2;
            // Update each delegate that is still referenced
            synchronized (y.h_3) {
                // Walks y.g while holding y.h_3.
                Iterator iterator = y.g.iterator();
                while (iterator.hasNext()) {
                    y delegate = (y) ((WeakReference) iterator.next()).get();
                    // A weak reference may already be cleared; skip it rather than calling d() on
                    // null.
                    if (delegate != null) {
                        delegate.d();
                    }
                }
            }
        }
        // The saved locale is applied before any later startup step runs.
        LocaleHelper.instance.applySavedLocale(this);
        new JsBridgeHost().takeTheDate();
        // Any failure while installing the factory is printed and swallowed, so startup continues.
        try {
            ((com.google.firebase.appcheck.FirebaseAppCheck) com.google.firebase.FirebaseApp.getInstance().get(com.google.firebase.appcheck.FirebaseAppCheck.class))
                    .installAppCheckProviderFactory(com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory.getInstance());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

}
