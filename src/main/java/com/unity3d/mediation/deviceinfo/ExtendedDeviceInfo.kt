/*
 * Adds screen size, user agent, language, device type and orientation to DeviceInfo; the five base
 * fields pass straight through, so toProto still writes only those.
 */
package com.unity3d.mediation.deviceinfo

internal class ExtendedDeviceInfo constructor(
    make: String,
    model: String,
    apiLevel: Int,
    osVersion: String,
    deviceConnectivityType: DeviceConnectivityType,
    public val screenWidth: Int,
    public val screenHeight: Int,
    public val userAgent: String,
    public val language: String,
    public val deviceType: DeviceType,
    public val deviceScreenOrientation: DeviceScreenOrientation
) :
    DeviceInfo(make, model, apiLevel, osVersion, deviceConnectivityType)
