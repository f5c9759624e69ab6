package com.example.anime

import android.graphics.Rect
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.FlexibleViewController
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.animetv.sub.dub.R
import com.example.android.uamp.SessionState
import com.example.android.uamp.forapp.MusicBrowserViewModel
import com.example.android.uamp.forapp.MusicConnectionProvider
import com.example.anime.common.SampleId
import com.example.anime.databinding.ActivityMainBinding
import com.google.android.ad.interstitial.InterstitialManager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.nameText
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.caltetor.BaseNavActivity
import com.caltetor.MenuItemIconCoroutine

class MainActivity : BaseNavActivity() {

    lateinit var flexibleViewController: FlexibleViewController

    companion object {
        const val DEFAULT_VALUE = 0

        fun showInterstitialAd(activity: MainActivity, itemId: Int) {
            InterstitialManager2.loadDefaultUnit(activity)
            InterstitialManager2.launchPreloadDefaults(activity, MenuItemIconCoroutine(activity, itemId, null))
        }

        /**
         * Throws if binding is null, so call it only once the binding exists.
         */
        fun MainActivity.requireBinding(): ActivityMainBinding = binding!! as ActivityMainBinding
    }

    override fun getSampleId(): SampleId = com.example.anime.common.SampleId

    override fun prepareBottomMenu() {

    }

    /**
     * The getter builds a new set on every access.
     */
    override val topLevelIds: Set<Int>
        get() = setOf(
            R.id.navigation_trending,
            R.id.navigation_4u,
            R.id.navigation_search,
            R.id.navigation_playlists,
            R.id.navigation_settings
        )
    override val drawerLayout: DrawerLayout get() = requireBinding().root
    override val navController: NavController
        get() {
            val navHost: NavHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHost.navController
    }
    override val bottomNavigationView: BottomNavigationView get() = requireBinding().navView
    override val toolbar: Toolbar get() = requireBinding().theToolbar

    val viewModel2 by viewModels<MusicBrowserViewModel>(factoryProducer = {
        MusicConnectionProvider.getFactory(this)
    })

    /**
     * flexibleViewController is lateinit and throws if back arrives before onCreate assigns it.
     */
    override fun onBackPressed() {
        var skipBack = false
        // Every loop over k holds k's lock, here and in each lifecycle callback.
        synchronized(flexibleViewController.k) {
            for (ext in flexibleViewController.k) {
                // The first element whose a(...) returns true consumes back, and the rest are not
                // asked.
                if (ext.a(flexibleViewController, this)) {
                    skipBack = true
                    break
                }
            }
        }
        if(!skipBack) {
            // When no element consumed back, a current fragment of type r gets w(...) called on
            // it.
            val curFragment = flexibleViewController.e()
            if (curFragment is androidx.coordinatorlayout.widget.r) {
                curFragment.w(flexibleViewController, this)
            }
        }
        // Exactly one of these three runs. super.onBackPressed runs only when nothing consumed
        // back and a() is false.
        if (skipBack) {
            InterstitialManager2.launchPreloadDefaults(this)
        } else if (flexibleViewController.a()) {
            InterstitialManager2.launchPreloadDefaults(this@MainActivity, CollapseBottomSheetTask(this@MainActivity, null))
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModels is lazy. Reading it here creates the view model, and its subscriptions,
        // during onCreate.
        val model = viewModel2
        // Create the result Drawer
        MaterialDrawerSliderView(this).apply {
            DrawerSetup(this@MainActivity, savedInstanceState)(this)
        }

        val firstItem = PrimaryDrawerItem().apply {
            nameText = "Explore"
            icon = ImageHolder(R.drawable.ic_tab_1)
            // Drawer identifiers are resource ids widened to Long.
            identifier = R.id.nav_one.toLong()
        }

        val secondItem = PrimaryDrawerItem().apply {
            nameText = "Exclusive"
            icon = ImageHolder(R.drawable.ic_tab_2)
            identifier = R.id.nav_two.toLong()
        }

        val search = PrimaryDrawerItem().apply {
            nameText = "Search"
            icon = ImageHolder(R.drawable.ic_tab_3)
            identifier = R.id.navigation_search.toLong()
        }

        val playlists = PrimaryDrawerItem().apply {
            nameText = "Playlists"
            icon = ImageHolder(R.drawable.ic_tab_4)
            identifier = R.id.nav_local.toLong()
        }

        val settings = PrimaryDrawerItem().apply {
            nameText = "Settings"
            icon = ImageHolder(R.drawable.ic_tab_5)
            identifier = R.id.navigation_settings.toLong()
        }

        // Items appear in the order they are added.
        requireBinding().slider.itemAdapter.add(firstItem)
        requireBinding().slider.itemAdapter.add(secondItem)
        requireBinding().slider.itemAdapter.add(search)
        requireBinding().slider.itemAdapter.add(playlists)
        requireBinding().slider.itemAdapter.add(settings)
        requireBinding().slider.onDrawerItemClickListener = LayoutItemAction(this@MainActivity)

        // Init flexible
        val bs = requireBinding().focusAwareCoordinator

        flexibleViewController = FlexibleViewController(bs, this, listOf(
            androidx.coordinatorlayout.widget.g0(this),
            androidx.coordinatorlayout.widget.c(),
            androidx.coordinatorlayout.widget.a0()
        ))
        // The same minHeight goes to the layout listener and the nav-state handler.
        val minHeight = resources.getDimensionPixelSize(R.dimen.mini_player_container_height)

        requireBinding().root.addOnLayoutChangeListener(BottomInsetListener(this, minHeight))


        // These observers follow this activity's lifecycle and stop on destroy.
        flexibleViewController.c.observe(this, FunctionObserver2(NavStateHandler(this, minHeight)))
        flexibleViewController.e.observe(this, FunctionObserver2(NavSlideHandler(this)))
        SessionState.stateLiveData.observe(this, FunctionObserver2(ShowPlayerHandler(this)))

        synchronized(flexibleViewController.k) {
            val bindings = flexibleViewController.k
            for (ext in bindings) {
                ext.b(flexibleViewController, this)
            }
        }
    }

    override fun onDestroy() {
        // Elements get c(...) before h(this) and before super.onDestroy, while the activity is
        // still intact.
        synchronized(flexibleViewController.k) {
            val bindings = flexibleViewController.k
            for (ext in bindings) {
                ext.c(flexibleViewController, this)
            }
        }
        flexibleViewController.h(this)
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        flexibleViewController.h.value = isInPictureInPictureMode
    }

    override fun onStart() {
        super.onStart()
        synchronized(flexibleViewController.k) {
            for (ext in flexibleViewController.k) {
                ext.d(flexibleViewController, this)
            }
        }
    }



    override fun onStop() {
        // e(...) runs before super.onStop, the reverse of onStart's order.
        synchronized(flexibleViewController.k) {
            for (ext in flexibleViewController.k) {
                ext.e(flexibleViewController, this)
            }
        }
        super.onStop()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // A set j skips exactly one leave hint and is then cleared. setSkipBackHandling sets it.
        if(flexibleViewController.j) {
            flexibleViewController.j = false
            return
        }
        val currentFragment = flexibleViewController.e() ?: return
        val fragView = currentFragment.view ?: return
        // Picture-in-picture is entered only for a current fragment of type r with a view.
        if(currentFragment !is androidx.coordinatorlayout.widget.r) return


        val size = currentFragment.b()
        val sourceRectHint = Rect()
        // The visible rect is taken before d() runs, so it reflects the layout as it was at leave
        // time.
        fragView.getGlobalVisibleRect(sourceRectHint)

        flexibleViewController.d()

        FlexibleViewController.c(this, size, sourceRectHint)


    }

    fun setSkipBackHandling(skipBack: Boolean) {
        flexibleViewController.j = skipBack
    }
}
