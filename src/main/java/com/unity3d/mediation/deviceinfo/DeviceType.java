/*
 * Lists four device kinds: phone, tablet, TV and other.
 */
package com.unity3d.mediation.deviceinfo;

public enum DeviceType {
    PHONE,
    TABLET,
    TV,
    OTHER
}
