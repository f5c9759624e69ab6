/*
 * Lists three screen orientations; loading the enum also builds a DeviceInfoUtils instance.
 */
package com.unity3d.mediation.deviceinfo;

public enum DeviceScreenOrientation {
    LANDSCAPE,
    PORTRAIT,
    OTHER;

    static {
        new DeviceInfoUtils();
    }
}
