package com.google.android.api3.modules.http;

import com.google.android.thecore.ClientProfile;
import com.google.android.thecore.HttpClientFactory;

import java.util.Hashtable;

import okhttp3.g1;
import okhttp3.l1;

/**
 * Per-session HTTP client whose interceptor refers back to this session.
 */
public final class HttpSession {

    public final l1 client;

    public final Hashtable cache = new Hashtable();

    public HttpSession() {
        ClientProfile secretEngine = ClientProfile.DEFAULT;
        // Reading the field makes sure okhttp3.g1 is initialized first.
        int engineKey = g1.a_4;
        // The interceptor gets this before the constructor ends, so it must not touch client
        // during construction.
        this.client = HttpClientFactory.create(secretEngine, null, false, new CacheControlInterceptor(this), null, 9);
    }
}
