/*
 * Keeps an installation id in private SharedPreferences under the given file and key; reading
 * yields an empty string when none is stored, and apply writes to disk in the background.
 */
package com.unity3d.services.identifiers.installationid

import android.content.Context

internal class PreferenceInstallationIdStore(
  private val context: Context,
  private val settingsFile: String,
  private val key: String
  ) : InstallationIdStore {
  override fun getInstallationId(): String {
    val prefs = context.getSharedPreferences(settingsFile, Context.MODE_PRIVATE)
    return (prefs.getString(key,""))?:""
  }

  override fun setInstallationId(id: String) {
    val sharedPref = context.getSharedPreferences(settingsFile, Context.MODE_PRIVATE)
    with (sharedPref.edit()) {
      putString(key, id)
      apply()
    }
  }
}
