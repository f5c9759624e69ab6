package com.dravinor

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.dravinor.databinding.ActivityMainBinding
import com.animetv.sub.dub.R
import com.google.android.api3.o
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mikepenz.materialdrawer.model.interfaces.iconRes
import com.mikepenz.materialdrawer.holder.e
import com.mikepenz.materialdrawer.model.j
import com.mikepenz.materialdrawer.model.k
import com.caltetor.BaseNavigationActivity
import com.caltetor.DrawerItemAction

import kotlinx.coroutines.y

class MainActivity : BaseNavigationActivity<ActivityMainBinding>() {
	companion object {
		val DEFAULT_INDEX = 0
	}
	
	/**
	 * Called through BaseNavigationActivity; getBinding() in the overrides below returns this
	 * binding.
	 */
	override fun createBinding() = ActivityMainBinding.inflate(layoutInflater)
	override fun getApi(): o = ApiConfig
	override fun getDrawerLayout(): DrawerLayout = getBinding().container
	override fun getBottomNavigationView(): BottomNavigationView = getBinding().navView
	override fun getToolbar(): Toolbar = getBinding().theToolbar
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val drawer = getBinding().slider
		
		val topItem = j().apply {
			y.z(this, "Top anime")
			// Items are not selectable, so the drawer keeps no highlighted entry; the identifier
			// carries the destination id.
			this.identifier = R.id.navigation_ss1.toLong(); this.isSelectable = false; this.iconRes = R.drawable.ic_ss1
		}
		
		val genresItem = j().apply {
			y.z(this, "Genres")
			this.identifier = R.id.navigation_ss2.toLong(); this.isSelectable = false; this.iconRes = R.drawable.ic_ss2
		}
		
		val searchItem = j().apply {
			y.z(this, "Search")
			this.identifier = R.id.navigation_ss3.toLong(); this.isSelectable = false; this.iconRes = R.drawable.ic_ss3
		}
		
		val settingsItem =
			j().apply {
				y.z(this, "Settings")
				this.identifier = R.id.navigation_ss5.toLong(); this.isSelectable = false; this.iconRes = R.drawable.ic_ss5
			}
		
		drawer.itemAdapter.h(topItem, genresItem, searchItem, settingsItem)
		
		drawer.apply {
			this.isCloseOnClick = true
			// Returning false leaves the drawer's default handling in place, so isCloseOnClick
			// still closes it after a tap.
			this.setOnDrawerItemClickListener { _, iDrawerItem, _ ->
				val activity = this@MainActivity
				// The drawer identifier was set from an R.id value, so toInt() recovers that
				// navigation id without loss.
				val itemId = iDrawerItem.a().toInt()
				// The selected entry is handled through the interstitial helper
				com.google.android.ad.interstitial.InterstitialManager2.loadDefaultUnit(activity)
				// Navigation to itemId is wrapped in DrawerItemAction and handed to the
				// interstitial helper rather than run directly.
				com.google.android.ad.interstitial.InterstitialManager2.launchPreloadDefaults(activity, DrawerItemAction(activity, itemId))
				false
			}
		}
		
		// The header is attached to the drawer and restores its own state from savedInstanceState.
		com.mikepenz.materialdrawer.widget.a(this).apply {
			this.v(drawer)
			addProfiles(
				k().apply {
					B(e(R.string.app_name))
					A(e("v1.0.3, Copyright @2022"))
					this.iconRes = R.mipmap.ic_launcher_foreground
				}
			)
			selectionListEnabled = false
			withSavedInstance(savedInstanceState)
		}
	}
	
	override fun getNavController(): NavController = findNavController(R.id.nav_host_fragment)
	/**
	 * Includes navigation_ss4, which has no drawer item, so it is reached only through the bottom
	 * navigation.
	 */
	override fun getTopLevelDestinations(): Set<Int> = setOf(R.id.navigation_ss1, R.id.navigation_ss2, R.id.navigation_ss3, R.id.navigation_ss4, R.id.navigation_ss5)
	override fun setupExtras() {
	}
	
}
