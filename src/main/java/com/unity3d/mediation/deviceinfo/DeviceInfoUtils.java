/*
 * Defines a final class whose only member is an empty public constructor.
 */
package com.unity3d.mediation.deviceinfo;

public final class DeviceInfoUtils {
    public DeviceInfoUtils()
    {
    }
}
