package com.facebook.ads;

import android.content.Context;

/** Stand-in for Meta Audience Network's AdSettings: keeps the flags. */
public class AdSettings {
    private static boolean debugBuild;
    private static boolean testMode;

    public static void setDebugBuild(boolean debug) {
        debugBuild = debug;
    }

    public static void setTestMode(boolean test) {
        testMode = test;
    }

    public static boolean isTestMode(Context context) {
        return testMode;
    }

    /**
     * Empty here; the SDK turns on its debugger.
     */
    public static void turnOnSDKDebugger(Context context) {
    }
}
