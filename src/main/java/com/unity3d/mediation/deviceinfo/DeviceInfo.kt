/*
 * Holds the basic make, model, API level, OS version and connectivity of a device and converts
 * them into the diagnostics protobuf DeviceInfo message.
 */
package com.unity3d.mediation.deviceinfo

import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents
import com.unity3d.mediation.tracking.v2.proto.NetworkType

/**
 * Class representing an Android device.
 */
internal open class DeviceInfo constructor(
    public val make: String,
    public val model: String,
    public val apiLevel: Int,
    public val osVersion: String,
    public val deviceConnectivityType: DeviceConnectivityType
) {
    fun toProto(): DiagnosticEvents.DiagnosticsEvent.DeviceInfo {
        return with(DiagnosticEvents.DiagnosticsEvent.DeviceInfo.newBuilder()) {
            setMake(make)
            setModel(model)
            // The proto field is a string, so an API level of 33 is sent as "33".
            setApiLevel(apiLevel.toString())
            setOsVersion(osVersion)

            // Only WIFI and CELLULAR have proto counterparts; any other connectivity type is sent
            // as NETWORK_TYPE_UNKNOWN.
            setNetworkType(when (deviceConnectivityType) {
              DeviceConnectivityType.WIFI -> NetworkType.NETWORK_TYPE_WIFI
              DeviceConnectivityType.CELLULAR -> NetworkType.NETWORK_TYPE_CELLULAR
              else -> NetworkType.NETWORK_TYPE_UNKNOWN
            })

            build()
        }
    }
}
