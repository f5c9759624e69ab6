/*
 * Hosts the app's navigation shell: a material drawer, a bottom navigation view and a
 * NavController, plus a FlexibleViewController that owns a bottom sheet and a list of extensions.
 * onCreate builds the drawer items, creates the controller with three extensions, hooks layout and
 * LiveData handlers to it and finally attaches the extensions. onStart, onStop and onDestroy then
 * forward to each extension under the list's lock. Back presses and leave hints pass through the
 * extensions and the current fragment before falling back to interstitial ads, sheet collapse,
 * picture-in-picture or default behavior.
 */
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
import com.google.android.ad.interstitial.InterstitialManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.nameText
import com.mikepenz.materialdrawer.widget.AccountHeaderView
import com.caltetor.BaseNavActivity
import com.caltetor.MenuItemNavigateAction

class MainActivity : BaseNavActivity<ActivityMainBinding>() {

    /**
     * Assigned in onCreate; every callback below reads it, so any use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flexibleViewController: FlexibleViewController

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Loads the default ad unit first; navigation to itemId is handed to launchShowDefault as
         * its completion action rather than run here.
         */
        fun showInterstitialAd(activity: MainActivity, itemId: Int) {
            InterstitialManager.loadDefaultUnit(activity)
            InterstitialManager.launchShowDefault(activity) { MenuItemNavigateAction(activity, itemId).run() }
        }

        fun MainActivity.requireBinding(): ActivityMainBinding = binding
    }

    override val sampleId: SampleId get() = com.example.anime.common.SampleId

    override fun prepareBottomMenu() {

    }

    override fun getTopLevelIds(): Set<Int> = setOf(
            R.id.navigation_trending,
            R.id.navigation_4u,
            R.id.navigation_search,
            R.id.navigation_playlists,
            R.id.navigation_settings
        )
    override fun getDrawerLayout(): DrawerLayout = requireBinding().root
    override fun getNavController(): NavController {
            // The cast throws if R.id.nav_host_fragment is not found or is not a NavHostFragment.
            val navHost: NavHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHost.navController
    }
    override fun getBottomNavigationView(): BottomNavigationView = requireBinding().navView
    override fun getToolbar(): Toolbar = requireBinding().theToolbar

    /**
     * Created lazily on first access, with a factory that passes the shared connection to its
     * constructor.
     */
    val browserViewModel by viewModels<MusicBrowserViewModel>(factoryProducer = {
        MusicConnectionProvider.getFactory(this)
    })

    override fun onBackPressed() {
        // Set only inside the lock below and read after it.
        var skipBack = false
        // Each loop over the extensions holds the list's lock, as in every lifecycle callback.
        synchronized(flexibleViewController.extensions) {
            for (ext in flexibleViewController.extensions) {
                // The first element whose handlesBack(...) returns true consumes back, and the rest
                // are not asked.
                if (ext.handlesBack(flexibleViewController, this)) {
                    skipBack = true
                    break
                }
            }
        }
        if(!skipBack) {
            // When no element consumed back, a controller-aware current fragment is told of it.
            val curFragment = flexibleViewController.getCurrentFragment()
            if (curFragment is androidx.coordinatorlayout.widget.ControllerAware) {
                // Any result of this call is ignored; the branches below still run after the
                // fragment is told.
                curFragment.onBackPressed(flexibleViewController, this)
            }
        }
        // Exactly one of these three runs. super.onBackPressed runs only when nothing consumed
        // back and the sheet is not expanded.
        if (skipBack) {
            // Back was consumed, so only the default interstitial is shown, with no follow-up
            // action.
            InterstitialManager.launchShowDefault(this)
        } else if (flexibleViewController.isSheetExpanded()) {
            InterstitialManager.launchShowDefault(this@MainActivity) { CollapseBottomSheetTask(this@MainActivity).run() }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy property here creates the view model now, so its subscriptions and
        // position timer start with the activity.
        val model = browserViewModel
        // Create the result Drawer
        AccountHeaderView(this).apply {
            DrawerSetup(this@MainActivity, savedInstanceState)(this)
        }

        // Each identifier is a resource id widened to Long, the type drawer item identifiers use.
        val firstItem = PrimaryDrawerItem().apply {
            nameText = "Explore"
            icon = ImageHolder(R.drawable.ic_tab_1)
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

        // The items are added in this order, which is the order the slider lists them.
        requireBinding().slider.itemAdapter.add(firstItem)
        requireBinding().slider.itemAdapter.add(secondItem)
        requireBinding().slider.itemAdapter.add(search)
        requireBinding().slider.itemAdapter.add(playlists)
        requireBinding().slider.itemAdapter.add(settings)
        requireBinding().slider.onDrawerItemClickListener = DrawerItemClickAction(this@MainActivity)

        // Init flexible
        val coordinator = requireBinding().focusAwareCoordinator

        // These three extensions make up the list that every later loop over extensions walks.
        flexibleViewController = FlexibleViewController(coordinator, this, listOf(
            androidx.coordinatorlayout.widget.FullscreenBinder(this),
            androidx.coordinatorlayout.widget.InterstitialBinder(),
            androidx.coordinatorlayout.widget.OrientationController()
        ))
        // Pixel height of the mini player, shared by the layout listener and the sheet-state
        // handler below.
        val minHeight = resources.getDimensionPixelSize(R.dimen.mini_player_container_height)

        requireBinding().root.addOnLayoutChangeListener(BottomInsetListener(this, minHeight))


        // Observed with the activity as owner, so LiveData drops these handlers once the activity
        // is destroyed.
        flexibleViewController.sheetState.observe(this, FunctionObserver(NavStateHandler(this, minHeight)))
        flexibleViewController.slideOffset.observe(this, FunctionObserver(NavSlideHandler(this)))
        SessionState.stateLiveData.observe(this, FunctionObserver(ShowPlayerHandler(this)))

        // Extensions attach last, after the controller and every handler above exist.
        synchronized(flexibleViewController.extensions) {
            val bindings = flexibleViewController.extensions
            for (ext in bindings) {
                ext.attach(flexibleViewController, this)
            }
        }
    }

    override fun onDestroy() {
        // Elements get detach(...) before releaseExtensions(this) and before super.onDestroy,
        // while the activity is still intact.
        synchronized(flexibleViewController.extensions) {
            val bindings = flexibleViewController.extensions
            for (ext in bindings) {
                ext.detach(flexibleViewController, this)
            }
        }
        flexibleViewController.releaseExtensions(this)
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Set after super: true while in picture-in-picture, false once the activity leaves it.
        flexibleViewController.mutableVisible.value = isInPictureInPictureMode
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so extensions see an already started activity.
        synchronized(flexibleViewController.extensions) {
            for (ext in flexibleViewController.extensions) {
                ext.onStart(flexibleViewController, this)
            }
        }
    }



    override fun onStop() {
        // onStop(...) runs before super.onStop, the reverse of onStart's order.
        synchronized(flexibleViewController.extensions) {
            for (ext in flexibleViewController.extensions) {
                ext.onStop(flexibleViewController, this)
            }
        }
        super.onStop()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // A set flag skips exactly one leave hint and is then cleared. setSkipBackHandling sets it.
        if(flexibleViewController.suppressed) {
            flexibleViewController.suppressed = false
            return
        }
        // No picture-in-picture happens when there is no current fragment or its view has not been
        // created.
        val currentFragment = flexibleViewController.getCurrentFragment() ?: return
        val fragView = currentFragment.view ?: return
        // Picture-in-picture is entered only for a controller-aware current fragment with a view.
        if(currentFragment !is androidx.coordinatorlayout.widget.ControllerAware) return


        val size = currentFragment.getVideoSize()
        val sourceRectHint = Rect()
        // The visible rect is taken before the sheet expands, so it reflects the layout as it was at leave
        // time.
        fragView.getGlobalVisibleRect(sourceRectHint)

        flexibleViewController.expandSheet()

        // The video size from the fragment and the rect captured above are both passed here.
        FlexibleViewController.enterPictureInPicture(this, size, sourceRectHint)


    }

    /**
     * True makes the next onUserLeaveHint return early without picture-in-picture; false cancels a
     * pending skip.
     */
    fun setSkipBackHandling(skipBack: Boolean) {
        flexibleViewController.suppressed = skipBack
    }
}
