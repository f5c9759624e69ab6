/*
 * Sets up the main screen of a navigation-based activity. It hands the base class the drawer
 * layout, bottom navigation bar, toolbar, nav controller and top-level destination ids. In
 * onCreate it fills the slider with four entries whose identifiers are navigation destination ids.
 * A click on an entry goes through InterstitialManager before navigating to that id. An account
 * header showing the app name is attached to the same slider.
 */
package com.dravinor

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.dravinor.databinding.ActivityMainBinding
import com.animetv.sub.dub.R
import com.example.anime.common.SampleId
import com.google.android.ad.interstitial.InterstitialManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mikepenz.materialdrawer.model.interfaces.iconRes
import com.mikepenz.materialdrawer.model.interfaces.nameText
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.ProfileDrawerItem
import com.mikepenz.materialdrawer.widget.AccountHeaderView
import com.caltetor.BaseNavActivity
import com.caltetor.MenuItemNavigateAction

class MainActivity : BaseNavActivity<ActivityMainBinding>() {
	companion object {
		val DEFAULT_INDEX = 0
	}
	
	/**
	 * BaseNavActivity inflates ActivityMainBinding; binding in the overrides below is that
	 * binding.
	 */
	override val sampleId: SampleId get() = ApiConfig
	override fun getDrawerLayout(): DrawerLayout = binding.container
	override fun getBottomNavigationView(): BottomNavigationView = binding.navView
	override fun getToolbar(): Toolbar = binding.theToolbar
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// binding.slider receives the drawer entries, the click listener and the account header;
		// all three are set up against this one view.
		val drawer = binding.slider
		
		val topItem = PrimaryDrawerItem().apply {
			this.nameText = "Top anime"
			// The destination id is stored as a Long identifier and turned back into an Int in the
			// click listener, so each entry navigates to its own destination; isSelectable false
			// means the slider does not keep an entry highlighted.
			this.identifier = R.id.navigation_ss1.toLong(); this.isSelectable = false; this.iconRes = R.drawable.ic_ss1
		}
		
		val genresItem = PrimaryDrawerItem().apply {
			this.nameText = "Genres"
			this.identifier = R.id.navigation_ss2.toLong(); this.isSelectable = false; this.iconRes = R.drawable.ic_ss2
		}
		
		val searchItem = PrimaryDrawerItem().apply {
			this.nameText = "Search"
			this.identifier = R.id.navigation_ss3.toLong(); this.isSelectable = false; this.iconRes = R.drawable.ic_ss3
		}
		
		val settingsItem =
			PrimaryDrawerItem().apply {
				this.nameText = "Settings"
				this.identifier = R.id.navigation_ss5.toLong(); this.isSelectable = false; this.iconRes = R.drawable.ic_ss5
			}
		
		// Entries appear in this order; navigation_ss4 is a top-level destination but has no
		// drawer entry.
		drawer.itemAdapter.add(topItem, genresItem, searchItem, settingsItem)
		
		drawer.apply {
			this.closeOnClick = true
			// Returning false from the listener leaves the slider's own handling in place, so
			// closeOnClick still closes the drawer after a click.
			this.onDrawerItemClickListener = { _, drawerItem, _ ->
				val activity = this@MainActivity
				val itemId = drawerItem.identifier.toInt()
				// The selected entry is handled through the interstitial helper
				InterstitialManager.loadDefaultUnit(activity)
				// Navigation to itemId is wrapped in MenuItemNavigateAction and handed to the
				// interstitial helper rather than run directly.
				InterstitialManager.launchShowDefault(activity) { MenuItemNavigateAction(activity, itemId).run() }
				false
			}
		}
		
		AccountHeaderView(this).apply {
			this.attachToSliderView(drawer)
			addProfiles(
				ProfileDrawerItem().apply {
					name = StringHolder(R.string.app_name)
					description = StringHolder("v1.0.3, Copyright @2022")
					this.iconRes = R.mipmap.ic_launcher_foreground
				}
			)
			selectionListEnabled = false
			// savedInstanceState is null on first launch, so header state is restored only after
			// recreation.
			withSavedInstance(savedInstanceState)
		}
	}
	
	override fun getNavController(): NavController = findNavController(R.id.nav_host_fragment)
	/**
	 * Five ids are listed here while the drawer offers four, so navigation_ss4 is reachable only
	 * by other means, such as the bottom bar.
	 */
	override fun getTopLevelIds(): Set<Int> = setOf(R.id.navigation_ss1, R.id.navigation_ss2, R.id.navigation_ss3, R.id.navigation_ss4, R.id.navigation_ss5)
	override fun prepareBottomMenu() {
	}
	
}
