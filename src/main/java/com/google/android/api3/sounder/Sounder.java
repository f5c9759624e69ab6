/*
 * Singleton whose static initializer creates a DLEndPoint and a DEFAULT-profile HTTP client, so
 * the first access to the class runs both steps once.
 */
package com.google.android.api3.sounder;

import com.google.android.api3.downloader.DLEndPoint;
import com.google.android.thecore.ClientProfile;
import com.google.android.thecore.HttpClientFactory;

public final class Sounder {

    public static final Sounder INSTANCE = new Sounder();

    static {
        new DLEndPoint();
        HttpClientFactory.create(ClientProfile.DEFAULT, null, true, null, null);
    }

    private Sounder() {}
}
