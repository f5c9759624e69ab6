/*
 * Declares an empty interface with no members or methods.
 */
package com.unity3d.mediation.deviceinfo;

public interface DeviceInfoService
{
}
