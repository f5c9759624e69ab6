/*
 * Fills an account header when invoked with it. The header is attached to the activity's slider
 * and gets a single profile built from the app name, version name and launcher icon. The header
 * and list are then redrawn, and a profile selection saved in the bundle is restored by index.
 */
package com.example.anime

import android.os.Bundle
import com.animetv.sub.dub.R
import com.mikepenz.materialdrawer.model.interfaces.nameText
import com.mikepenz.materialdrawer.widget.AccountHeaderView
import java.util.ArrayList
import java.util.Collections

class DrawerSetup(private val activity: MainActivity, private val savedState: Bundle?) : (AccountHeaderView) -> Unit {

    override fun invoke(header: AccountHeaderView) {
        header.also { slider ->
            slider.attachToSliderView(activity.binding.slider)

            val profile = com.mikepenz.materialdrawer.model.ProfileDrawerItem()
            profile.nameText = com.google.android.thecore.AppEnvironment.appInfo().appName()
            profile.description = com.mikepenz.materialdrawer.holder.StringHolder(com.google.android.thecore.AppEnvironment.appInfo().versionName())
            profile.icon = com.mikepenz.materialdrawer.holder.ImageHolder(R.mipmap.ic_launcher_foreground)
            val newProfiles = arrayOf<com.mikepenz.materialdrawer.model.interfaces.IProfile>(profile)

            // A null list is replaced first so the append below has somewhere to go.
            if (slider.profiles == null) {
                slider.profiles = ArrayList()
            }
            // Ids of the profiles already present are registered before the new one is appended
            slider.profiles?.let { profiles ->
                profiles.filterIsInstance<com.mikepenz.materialdrawer.model.interfaces.IDrawerItem<*>>().forEach {
                    slider.sliderView?.idDistributor?.checkId(it)
                }
                Collections.addAll(profiles, *newProfiles)
            }
            // The header only shows the appended profile after this refresh.
            slider.updateHeaderAndList()

            if (savedState != null) {
                // The key is suffixed with the header's own savedInstanceKey; -1 is the default
                // and means no selection was saved.
                val id = savedState.getInt("bundle_selection_header" + slider.savedInstanceKey, -1)
                if (id != -1) {
                    slider.profiles?.let {
                        // Only an index inside the current list is restored; with one profile, a
                        // saved 0 selects it and a saved 2 is ignored.
                        if (id > -1 && id < it.size) {
                            slider.activeProfile = it[id]
                        }
                    }
                }
            }
        }
    }
}
