/*
 * Holds session game info: a game id kept in an AtomicReference, and the app version name read
 * once from the package manager at construction.
 */
package com.unity3d.mediation.gameinfo

import android.content.Context
import android.content.pm.PackageManager
import com.unity3d.mediation.SessionIdentifiers
import com.unity3d.mediation.logger.MediationLogger
import java.util.concurrent.atomic.AtomicReference

class GameInfoImpl(context: Context, val externalData: SessionIdentifiers) : GameInfo {

    @JvmField
    val gameId = AtomicReference("UNINITIALIZED")
    val versionName: String

    init {
        // Falls back to an empty string when the package manager or version name is null, or the
        // package is not found.
        versionName = try {
            context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            MediationLogger.debug(
                "${e}" + "Failed to find package name for current application: "
            )
            null
        } ?: ""
    }

    override fun getGameId(): String {
        return gameId.get()
    }
}
