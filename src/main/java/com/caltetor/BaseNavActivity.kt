/*
 * Wires the toolbar, the bottom navigation and an optional drawer to a NavController, using
 * top-level destinations supplied by the subclass. On creation it starts a progress-dialog
 * coroutine that waits for an interstitial load and then shows it, and it also starts an
 * app-update check. Permission results for PermissionRequester's request code are posted as either
 * null or an exception. On navigate-up, a default interstitial is shown first when the current
 * destination's adsOnBack argument defaults to true. Pause and resume are final and only call
 * super.
 */
package com.caltetor

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.AppUpdateHelper
import com.UpdateFlowHandler
import androidx.viewbinding.ViewBinding
import com.animetv.sub.dub.R
import com.google.android.ad.base.AdCallback
import com.google.android.ad.interstitial.InterstitialManager
import com.google.android.api3.dialog.DialogManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.thecore.PermissionRequester
import kotlinx.coroutines.launch

abstract class BaseNavActivity<VB : ViewBinding> : BaseSupporterActivity<VB>(), AdCallback {
    abstract fun getToolbar(): Toolbar
    abstract fun getNavController(): NavController
    abstract fun getBottomNavigationView(): BottomNavigationView
    open fun getDrawerLayout(): DrawerLayout? = null
    lateinit var theAppBarConfiguration: AppBarConfiguration
    var updateManager: AppUpdateHelper? = null
    private set
    var bottomMenu: PopupMenu? = null
        protected set
    abstract fun getTopLevelIds(): Set<Int>
    abstract fun prepareBottomMenu()

    override fun onBackPressed() {
        val drawer = getDrawerLayout()
        // The drawer is optional; with no drawer, or a closed one, back falls through to the
        // default behaviour.
        if (drawer?.isDrawerOpen(GravityCompat.START) == true) {
            getDrawerLayout()?.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(getToolbar())
        val bottomNavigationView = getBottomNavigationView()
        val navController = getNavController()

        // Passing the drawer lets the toolbar's navigation icon open it on top-level destinations;
        // a null drawer means no drawer icon.
        theAppBarConfiguration = AppBarConfiguration(getTopLevelIds(), getDrawerLayout())

        setupActionBarWithNavController(navController, theAppBarConfiguration)
        bottomNavigationView.setupWithNavController(navController)

        val popupMenu = PopupMenu(this, bottomNavigationView)

        // Runs before bottomMenu is assigned below, so on first creation prepareBottomMenu still
        // sees bottomMenu as null.
        prepareBottomMenu()

        menuInflater.inflate(R.menu.bottom_nav_menu, popupMenu.menu)
        bottomMenu = popupMenu

        updateManager = AppUpdateHelper(this)

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

        // The coroutine receives the launched coroutine's own scope, so work it starts there is a
        // child of that coroutine.
        lifecycleScope.launch { ProgressDialogCoroutine(this@BaseNavActivity).run(this) }

        updateManager?.run {
            // Inside run, this is the AppUpdateHelper; UpdateFlowHandler serves as a function
            // taking the AppUpdateInfo on success.
            val listener: (AppUpdateInfo) -> Unit = UpdateFlowHandler(this, this@BaseNavActivity)
            appUpdateManager.appUpdateInfo.addOnSuccessListener(listener)
        }
}

    final override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for PermissionRequester's request code are posted; other results pass
        // through untouched.
        if (requestCode == PermissionRequester.uniqueId) {
            PermissionRequester.permissionRegistry.postValue(
                requestCode to grantResults.run {
                    // Every permission must be granted: [GRANTED, DENIED] reduces to false. An
                    // empty result array counts as denied.
                    if (isNotEmpty()) map { it == PackageManager.PERMISSION_GRANTED }.reduce { acc, permitted ->
                        acc and permitted
                    } else {
                        false
                    }
                }.let { if (it) null else Exception("Permission denied") }
            )
        }
    }

    final override fun onPause() {
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
    }

    /**
     * Created with this activity during construction; it holds the HUD that
     * ProgressDialogCoroutine shows and dismisses.
     */
    val dialogHolder = ProgressHolder(this)


    override fun onDestroy() {
        DialogManager.activityRef?.clear()
        DialogManager.activityRef = null
        updateManager?.run {
            // runCatching absorbs the NullPointerException from !! when no install listener is
            // set, and any failure from unregistering.
            runCatching { appUpdateManager.unregisterListener(installListener!!) }
        }
        super.onDestroy()
    }
    final override fun onSupportNavigateUp(): Boolean {
        val navController = getNavController()
        val currentDestination = navController.currentDestination
        // Reads the default value of the destination's adsOnBack argument; a missing destination
        // or argument yields false.
        val needAdsOnBack = currentDestination?.arguments?.get("adsOnBack")?.defaultValue == true
        return if (needAdsOnBack) {
            InterstitialManager.loadDefaultUnit(this)
            InterstitialManager.launchShowDefault(this) {
                NavigateUpAction(navController, this@BaseNavActivity).run()
            }
            // Returns false because navigation is deferred to the callback passed to
            // launchShowDefault, which runs NavigateUpAction.
            false
        } else {
            NavigationUI.navigateUp(navController, theAppBarConfiguration)
        }
    }
}
