// Stand-in for Firebase App Check's FirebaseAppCheck (firebase-appcheck, not served): holds the installed provider factory; no tokens are asked for here.
package com.google.firebase.appcheck;

public class FirebaseAppCheck {

    private AppCheckProviderFactory providerFactory;

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        providerFactory = factory;
    }
}
