package com.example.anime

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import androidx.viewbinding.ViewBinding
import com.animetv.sub.dub.R
import com.example.anime.databinding.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    /**
     * A plain FragmentActivity, so that only the resources are tested, with no app screen.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Follows nested graphs down to their start leaf. Throws if a graph's start id is not one of
     * its nodes.
     */
    private fun startOf(d: NavDestination): NavDestination =
        if (d is NavGraph) startOf(d.findNode(d.startDestination)!!) else d

    @Test
    fun tabsAndDrawerIdsReachTheTopLevelDestinations() {
        val nav = NavController(activity)
        // The graph's fragment destinations need a "fragment" navigator registered before the
        // inflate.
        nav.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        val graph = nav.navInflater.inflate(R.xml.mobile_navigation)
        // MenuItemNavigateAction looks the drawer's ids up in this menu and navigates to them
        val menu = PopupMenu(activity, View(activity)).menu
        MenuInflater(activity).inflate(R.menu.bottom_nav_menu, menu)
        // Each menu id must be a node of the graph (!! fails otherwise). Each is resolved to the
        // screen it actually opens.
        val reached = (0 until menu.size()).map { startOf(graph.findNode(menu.getItem(it).itemId)!!).id }
        assertEquals(listOf(R.id.navigation_trending, R.id.navigation_4u, R.id.navigation_search,
            R.id.navigation_playlists, R.id.navigation_settings), reached)
        assertEquals(R.id.navigation_trending, startOf(graph).id)
        for (action in listOf(R.id.action_to_playlistItemsFragment, R.id.action_to_trackFragment,
                R.id.action_to_localPlaylistItemsFragment)) {
            // Every detail screen these actions lead to must default adsOnBack to true.
            val detail = graph.findNode(graph.getAction(action)!!.destinationId)!!
            assertEquals(true, detail.arguments["adsOnBack"]?.defaultValue)
        }
    }

    @Test
    fun bindingsFindEveryViewInTheirLayouts() {
        // Wrapped in the app theme, so that layouts reading theme attributes inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme))
        // Each inflate throws if its layout lacks a view the binding looks up
        listOf<(LayoutInflater) -> ViewBinding>(AdapterSourceItemBinding::inflate, FragmentTopSettingBinding::inflate,
            FragmentTopTrendingBinding::inflate, FragmentTrackBinding::inflate,
            ItemHorizontalListBinding::inflate, ItemPictureBinding::inflate, ItemPlaylistBinding::inflate,
            ItemThumbnailBinding::inflate, ItemTrackEpBinding::inflate, LayoutObjectPlaylistBinding::inflate,
            LocalPlaylistsDetailBinding::inflate, PlayerBinding::inflate, PlaylistItemsBinding::inflate,
            Top4uBinding::inflate, TopPlaylistsBinding::inflate).forEach { it(inflater) }
        // PlayerSetupObserver wires the close button of the player's controller
        PlayerBinding.inflate(inflater).playerView.findViewById<View>(R.id.exo_close)!!
    }
}
