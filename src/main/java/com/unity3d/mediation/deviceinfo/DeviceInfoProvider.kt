/*
 * Gathers device facts from Build, system resources and Android system services and exposes them
 * as DeviceInfo. Static values are read once when the provider is constructed, while connectivity
 * is queried again on every getDeviceInfo call, so each result reflects the network at that
 * moment.
 */
package com.unity3d.mediation.deviceinfo

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.unity3d.mediation.logger.MediationLogger

internal class DeviceInfoProvider(
    @JvmField
    protected val context: Context
) :
    DeviceInfoService {
    /**
     * A null Build field becomes an empty string, so DeviceInfo never receives null text.
     */
    private val model: String = Build.MODEL ?: ""
    private val make: String = Build.MANUFACTURER ?: ""
    private val apiLevel: Int = Build.VERSION.SDK_INT
    private val osVersion: String = Build.VERSION.RELEASE ?: ""
    /**
     * Missing display metrics fall back to a density of 1.0 and screen sizes of 1 pixel.
     */
    private val density: Float = Resources.getSystem().displayMetrics?.density ?: 1.0f
    private val screenHeight: Int = Resources.getSystem()?.displayMetrics?.heightPixels ?: 1
    private val screenWidth: Int = Resources.getSystem()?.displayMetrics?.widthPixels ?: 1
    private var userAgent: String = ""
    private val deviceType: DeviceType
    private val hasUnityPlayer: Boolean
    private val sdkVersion: String = "1.1.0"

    /**
     * Checks run in a fixed order: a television UI mode wins over a large screen, and a large
     * screen wins over telephony.
     */
    private fun getDeviceType(): DeviceType {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager;
        val currentModeType = uiModeManager?.currentModeType

        if (currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            return DeviceType.TV
        }

        val configuration = context.resources?.configuration
        // The masked size is compared as a number, so LARGE and XLARGE both count as tablets; a
        // missing configuration gives -1, which is below LARGE.
        val screenLayoutSize = configuration?.screenLayout?.and(Configuration.SCREENLAYOUT_SIZE_MASK) ?: -1

        if (screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return DeviceType.TABLET
        }

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager;

        if (telephonyManager?.phoneType != TelephonyManager.PHONE_TYPE_NONE) {
            return DeviceType.PHONE
        }

        return DeviceType.OTHER
    }

    /**
     * Detects whether the Unity player class is on the classpath by trying to load it by name.
     */
    private fun findUnityPlayer(): Boolean {
        return try {
            Class.forName("com.unity3d.player.UnityPlayer")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * A connected network that is not Wi-Fi, such as Ethernet, is reported as CELLULAR; no active
     * network, or one that is not connected, gives OTHER.
     */
    private fun getConnectivityType(): DeviceConnectivityType {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager;
        val networkInfo = connectivityManager?.activeNetworkInfo;

        if (networkInfo != null && networkInfo.isConnected) {
            return if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                DeviceConnectivityType.WIFI
            } else {
                DeviceConnectivityType.CELLULAR
            }
        }

        return DeviceConnectivityType.OTHER
    }

    /**
     * Runs after the property initializers above, because Kotlin executes them in declaration
     * order; deviceType and hasUnityPlayer are computed only once here.
     */
    init {
        deviceType = getDeviceType()
        hasUnityPlayer = findUnityPlayer()
        MediationLogger.info("Mediation SDK version: $sdkVersion")
    }

    fun getDeviceInfo(): DeviceInfo {
        return DeviceInfo(
            make = make,
            model = model,
            apiLevel = apiLevel,
            osVersion = osVersion,
            deviceConnectivityType = getConnectivityType(),
        )
    }
}
