package com.example.anime

import android.os.Bundle
import com.animetv.sub.dub.R
import com.mikepenz.materialdrawer.widget.AccountHeaderView
import java.util.ArrayList
import java.util.Collections

class DrawerSetup(private val activity: MainActivity, private val savedState: Bundle?) : (AccountHeaderView) -> Unit {

    override fun invoke(header: AccountHeaderView) {
        header.also { slider ->
            slider.r(activity.binding.slider)

            val profile = com.mikepenz.materialdrawer.model.q()
            com.google.android.gms.dynamite.g.M(profile, com.google.android.thecore.e.c().a())
            profile.l = com.mikepenz.materialdrawer.holder.i(com.google.android.thecore.e.c().n())
            profile.k(com.mikepenz.materialdrawer.holder.g(R.mipmap.ic_launcher_foreground))
            val newProfiles = arrayOf<com.mikepenz.materialdrawer.model.interfaces.d>(profile)

            // Makes sure a profile list exists before anything is added to it.
            if (slider.K0 == null) {
                slider.setProfiles(ArrayList())
            }
            // Ids of the profiles already present are registered before the new one is appended
            slider.K0?.let { profiles ->
                profiles.filterIsInstance<com.mikepenz.materialdrawer.model.interfaces.c>().forEach {
                    // Existing profiles get ids before the new profile is appended, so ids stay
                    // unique.
                    slider.N0?.idDistributor?.a(it)
                }
                Collections.addAll(profiles, *newProfiles)
            }
            // Refreshes the header after the profile list changes.
            slider.F()

            if (savedState != null) {
                // A missing key returns -1 and the selection is skipped.
                val id = savedState.getInt("bundle_selection_header" + slider.q, -1)
                if (id != -1) {
                    slider.K0?.let {
                        // Bounds check skips a saved index that no longer fits the current profile
                        // list.
                        if (id > -1 && id < it.size) {
                            slider.D(it[id])
                        }
                    }
                }
            }
        }
    }
}
