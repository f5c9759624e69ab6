/*
 * Owns an OkHttp client built from the DEFAULT profile with a CacheControlInterceptor that is
 * given this session, alongside a Hashtable cache.
 */
package com.google.android.api3.modules.http;

import com.google.android.thecore.ClientProfile;
import com.google.android.thecore.HttpClientFactory;

import java.util.Hashtable;

import okhttp3.OkHttpClient;

public final class HttpSession {

    public final OkHttpClient client;

    public final Hashtable cache = new Hashtable();

    public HttpSession() {
        this.client = HttpClientFactory.create(ClientProfile.DEFAULT, null, false, new CacheControlInterceptor(this), null);
    }
}
