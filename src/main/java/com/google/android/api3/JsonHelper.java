/*
 * Holds one shared Gson instance, created once when the class loads.
 */
package com.google.android.api3;

public abstract class JsonHelper {

    public static final com.google.gson.Gson gson = new com.google.gson.Gson();
}
