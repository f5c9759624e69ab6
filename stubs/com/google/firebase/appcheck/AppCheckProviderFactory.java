// Stand-in for Firebase App Check's AppCheckProviderFactory (firebase-appcheck, not served).
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
