// Stand-in for Firebase's FirebaseApp (firebase-common; Firebase cannot be had here): the default app and its components.
package com.google.firebase;

import com.google.firebase.appcheck.FirebaseAppCheck;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {

    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp() {
        components.put(FirebaseAppCheck.class, new FirebaseAppCheck());
    }

    /**
     * Never throws, unlike Firebase when not initialised.
     */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    /** The app's instance of a Firebase component; throws for one this stand-in does not hold. */
    public <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            throw new IllegalArgumentException("No Firebase component " + type.getName());
        }
        return type.cast(component);
    }
}
