package com.example.anime.ui

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.StoredObject
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.animetv.sub.dub.R
import com.example.anime.MainActivity
import com.example.anime.common.appComponent
import com.example.anime.ui.fragment.playlistitems.PlaylistItemsFragment
import com.example.anime.ui.fragment.special.TrackFragment
import com.example.anime.ui.fragment.sup.SuperPlayerFragment
import com.example.anime.ui.fragment.top.foryou.ForYouFragment
import com.example.anime.ui.fragment.top.playlists.PlaylistsFragment
import com.example.anime.ui.fragment.top.search.SearchFragment
import com.example.anime.ui.fragment.top.setting.SettingFragment
import com.example.anime.ui.fragment.top.setting.SubsDialogFragment
import com.example.anime.ui.fragment.top.trending.TrendingFragment
import com.google.android.api3.StubServer
import com.google.android.api3.Worker
import com.google.android.play.core.appupdate.ItemFields
import com.google.gson.JsonParser
import com.maxkeppeler.sheets.info.InfoSheet
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The tabs and content screens as MainActivity hosts them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * A new server for each test, closed in stop().
     */
    private lateinit var server: StubServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // The server starts before the activity, so that the first requests find it.
        server = StubServer()
        // The media browser's bind reply, queued by the application, fails under Robolectric (no
        // service binder); it is run off first so that it does not fall into the screens' start.
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: NullPointerException) {
        }
        // Created only after the pending bind reply has run.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
    }

    @After
    fun stop() {
        server.close()
    }

    /** Runs the main looper (and its frames) until done() holds or a few seconds pass. */
    private fun settle(done: () -> Boolean = { false }): Boolean {
        // Eight seconds at most: each round gives 20 ms of looper time and 10 ms of real sleep.
        // Returns false instead of failing, so callers assert or ignore it. With the default check
        // it always runs the full 8 s.
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /**
     * The fragment the nav host currently shows.
     */
    private fun current(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Waits for the fragment and its view. On failure it names the fragment that was there.
     */
    private inline fun <reified F : Fragment> await(): F {
        assertTrue("no ${F::class.simpleName}, at ${current()}", settle { current() is F && current()!!.view != null })
        return current() as F
    }

    private fun open(destination: Int, args: Bundle? = null) {
        activity.getNavController().navigate(destination, args)
    }

    /**
     * Throws ClassCastException for any item that is not a StoredObject.
     */
    private fun titles(items: List<*>) = items.map { ItemFields.title(it as StoredObject) }

    private fun item(json: String) = ItemFields.newItem(JsonParser.parseString(json).asJsonObject, null)

    /**
     * A view holder exists only once the list has laid that position out.
     */
    private fun cell(list: RecyclerView, position: Int): View {
        assertTrue(settle { list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Depth-first, first exact match; null if none.
     */
    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * The view itself if it is an EditText, else the first one found depth-first.
     */
    private fun editText(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    /**
     * The view itself comes before its children.
     */
    private fun firstClickable(v: View): View? = if (v.isClickable) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstClickable(g.getChildAt(it)) } }

    /** Clicks the nearest clickable view around the text. */
    private fun click(root: View, text: String) {
        // Throws if the text is absent or nothing above it is clickable.
        var view: View? = findText(root, text)
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * Sheets may sit in the activity's manager or in the nav host's. The last match is the one
     * added most recently.
     */
    private inline fun <reified S : Fragment> shown(): S? =
        (activity.supportFragmentManager.fragments + current()?.parentFragmentManager?.fragments.orEmpty())
            .filterIsInstance<S>().lastOrNull()

    /** The option sheet's view once it shows text. */
    private fun optionSheet(text: String): View {
        // Waits until a sheet shows this text, so that an older sheet without it is not taken.
        assertTrue(settle { shown<com.maxkeppeler.sheets.option.OptionSheet>()?.view?.let { findText(it, text) } != null })
        return shown<com.maxkeppeler.sheets.option.OptionSheet>()!!.requireView()
    }

    @Test
    fun forYouRowOpensItsListWhichPagesToTheEnd() {
        open(R.id.nav_two)
        val forYou = await<ForYouFragment>()
        assertTrue(settle { forYou.adapter.data.size == 2 })
        assertEquals(listOf("New this season", "Classics"), titles(forYou.adapter.data))

        cell(forYou.binding.recyclerView, 0).findViewById<View>(R.id.arrowCardView).performClick()
        val items = await<PlaylistItemsFragment>()
        assertTrue(settle { items.adapter.data.size == 2 && !items.binding.swipeRefreshLayout.isRefreshing })
        // Pages of two: scrolling to the end brings the third item, and the server says it was the last.
        items.binding.recyclerView.scrollBy(0, 100_000)
        // With pages of two, the third item arrives only after the scroll.
        assertTrue(settle { items.adapter.data.size == 3 && !items.binding.swipeRefreshLayout.isRefreshing })
        assertEquals(listOf("Sky Harbor", "Tide Runner", "Ember Knights"), titles(items.adapter.data))
        // On the last page a further load starts no new job, so pendingJob stays the same object.
        assertFalse(items.hasNext)
        val last = items.itemsWorker.pendingJob
        items.loadNextPage()
        assertSame(last, items.itemsWorker.pendingJob)
    }

    @Test
    fun thumbnailOpensItsItem() {
        open(R.id.nav_two)
        val forYou = await<ForYouFragment>()
        assertTrue(settle { forYou.adapter.data.size == 2 })
        // The row's strip spans its width; its height follows the category's 16:9.
        val row = cell(forYou.binding.recyclerView, 0)
        val strip = row.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(row.width, strip.width)
        // Integer division: a width of 1080 gives a height of 1080 * 9 / 16 = 607.
        assertEquals(strip.width * 9 / 16, strip.height)
        cell(strip, 0).performClick()
        assertEquals("Sky Harbor", await<TrackFragment>().binding.textViewTitle.text.toString())

        // Trending's thumbnails open theirs too (its row 0 is "Classics").
        open(R.id.nav_one)
        val trending = await<TrendingFragment>()
        assertTrue(settle { trending.binding.recyclerView.adapter!!.itemCount == 2 })
        // The first cell of the strip inside trending's row 0.
        cell(cell(trending.binding.recyclerView, 0).findViewById(R.id.recyclerView), 0).performClick()
        assertTrue(settle { (current() as? TrackFragment)?.binding?.textViewTitle?.text?.toString() == "Ember Knights" })
    }

    @Test
    fun trendingMoreOpensTheRowsList() {
        open(R.id.nav_one)
        val trending = await<TrendingFragment>()
        assertTrue(settle { trending.binding.recyclerView.adapter!!.itemCount == 2 })
        // Row 0 is "Classics".
        cell(trending.binding.recyclerView, 0).findViewById<View>(R.id.arrowCardView).performClick()
        val items = await<PlaylistItemsFragment>()
        assertTrue(settle { items.adapter.data.size == 2 })
        assertEquals(listOf("Ember Knights", "Moon Garden"), titles(items.adapter.data))
    }

    @Test
    fun trackShowsItsHeaderAndEpisodeGrid() {
        // An action id with its arguments. The "id" item carries the type TRK.
        open(R.id.action_to_trackFragment, Bundle().apply {
            putParcelable("id", item("""{"id":"sky","title":"Sky Harbor","type":"TRK"}"""))
            putString("title", "Sky Harbor")
        })
        val track = await<TrackFragment>()
        assertTrue(settle { track.adapter.data.size == 2 })
        assertEquals(listOf("Episode 1", "Episode 2"), titles(track.adapter.data))
        assertEquals("Sky Harbor", track.binding.textViewTitle.text.toString())
        assertEquals("12 episodes", track.binding.textViewSubTitle.text.toString())
        assertEquals(4, (track.binding.recyclerView.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)

        // An episode opens the web player on that episode.
        cell(track.binding.recyclerView, 1).performClick()
        // The player is hosted by flexibleViewController, not by the nav host.
        assertTrue(settle { (activity.flexibleViewController.getCurrentFragment() as? SuperPlayerFragment)?.view != null })
        val web = shadowOf((activity.flexibleViewController.getCurrentFragment() as SuperPlayerFragment).requireBinding().webView)
        // Cell 1 is "Episode 2", so the page loaded is sky-2's.
        assertTrue(settle { web.lastLoadedUrl == "http://127.0.0.1/play/sky-2.html" })
    }

    @Test
    fun lockedItemShowsThePremiumSheetAndItsPlans() {
        open(R.id.nav_two)
        val forYou = await<ForYouFragment>()
        assertTrue(settle { forYou.adapter.data.size == 2 })
        // "Tide Runner" is locked: the cell shows the lock and a tap offers premium instead.
        val tide = cell(cell(forYou.binding.recyclerView, 0).findViewById(R.id.recyclerView), 1)
        // Cell 1 of the row's strip is "Tide Runner".
        assertEquals(View.VISIBLE, tide.findViewById<View>(R.id.viewLock).visibility)
        tide.performClick()
        assertTrue(settle { shown<InfoSheet>()?.view != null })
        // The tap showed the sheet instead of navigating away.
        assertTrue(current() is ForYouFragment)

        findText(shown<InfoSheet>()!!.requireView(), "Go to Premium")!!.performClick()
        assertTrue(settle { shown<SubsDialogFragment>()?.view != null })
        // Billing answers unpaid, so the item stays locked.
        assertFalse(activity.appComponent.isAccessible(item("""{"title":"Tide Runner","locked":true}""")))
    }

    @Test
    fun searchListsMatchesAndKeepsTheQuery() {
        open(R.id.navigation_search)
        val search = await<SearchFragment>()
        val input = editText(search.binding.floatingSearchView)!!
        // Waits for the results fragment, so that the search has somewhere to land.
        assertTrue(settle { search.childFragmentManager.findFragmentById(R.id.itemsFragment)?.view != null })
        input.setText("harbor")
        // The search runs on the IME search action, not on each typed character.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val results = search.childFragmentManager.findFragmentById(R.id.itemsFragment) as PlaylistItemsFragment
        assertTrue(settle { results.adapter.data.isNotEmpty() })
        assertEquals(listOf("Sky Harbor"), titles(results.adapter.data))
        assertEquals("harbor", search.searchQuery)
        // The search writes nothing: Search History stays as seeded.
        val db = activity.appComponent.database
        val history = db.observeItems(db.items[1002]!!)
        history.observeForever { }
        settle()
        // An empty list, not null: the observer above made the query run.
        assertEquals(emptyList<StoredObject>(), history.value)
    }

    @Test
    fun playlistsTabCreatesAndDeletesAPlaylist() {
        open(R.id.nav_local)
        val playlists = await<PlaylistsFragment>()
        playlists.binding.newPlaylistCardView.performClick()
        settle()
        // The newest dialog is the one the new-playlist card opened.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        val positive = dialog.getActionButton(WhichButton.POSITIVE)
        // An empty title is refused: OK stays off until a name is typed.
        assertFalse(positive.isEnabled)
        dialog.getInputField().setText("Watch later")
        assertTrue(positive.isEnabled)
        positive.performClick()
        assertTrue(settle { titles(playlists.adapter.data) == listOf("Watch later") })

        // Its options sheet renames it...
        cell(playlists.binding.recyclerView, 0).findViewById<View>(R.id.more).performClick()
        click(optionSheet("Rename"), "Rename")
        assertTrue(settle { shown<com.maxkeppeler.sheets.input.InputSheet>()?.view != null })
        val rename = shown<com.maxkeppeler.sheets.input.InputSheet>()!!.requireView()
        editText(rename)!!.setText("Saturday")
        findText(rename, "OK")!!.performClick()
        assertTrue(settle { findText(cell(playlists.binding.recyclerView, 0), "Saturday") != null })
        assertEquals(listOf("Saturday"), titles(playlists.adapter.data))

        // ...and deletes it after the confirmation.
        cell(playlists.binding.recyclerView, 0).findViewById<View>(R.id.more).performClick()
        click(optionSheet("Delete"), "Delete")
        assertTrue(settle { shown<InfoSheet>()?.view != null })
        val confirm = shown<InfoSheet>()!!.requireView()
        assertNotNull(findText(confirm, "Are you sure to delete \"Saturday\"?"))
        // The positive button's container is not itself clickable, so its first clickable child is
        // used.
        firstClickable(confirm.findViewById(com.maxkeppeler.sheets.core.R.id.btnPositiveContainer))!!.performClick()
        assertTrue(settle { playlists.adapter.data.isEmpty() })
    }

    @Test
    fun aLocalPlaylistItemGoesToANewPlaylistAndLeavesFavorite() {
        val db = activity.appComponent.database
        // Waits for Favorite (1000) to be seeded before adding to it.
        assertTrue(settle { db.items[1000] != null })
        db.addToLists(activity, item("""{"id":"sky","title":"Sky Harbor","type":"TRK"}"""), listOf(db.getFavorites()), null)
        open(R.id.action_to_localPlaylistItemsFragment, Bundle().apply { putParcelable("id", db.getFavorites()) })
        val detail = await<com.example.anime.ui.fragment.top.playlists.LocalPlaylistDetailFragment>()
        // Taps row 0, then waits for its option sheet, identified by "Remove".
        val options = {
            cell(detail.binding.recyclerView, 0).performClick()
            optionSheet("Remove")
        }
        // With no playlist yet, "Add to playlist" asks for a name and puts the item into the new one.
        click(options(), "Add to playlist")
        settle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        dialog.getInputField().setText("Mix")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Type 1 holds the user's playlists.
        val playlists = db.observeById(1).also { it.observeForever { } }
        assertTrue(settle { titles(playlists.value.orEmpty()) == listOf("Mix") })
        val mix = db.observeItems(playlists.value!![0]).also { it.observeForever { } }
        assertTrue(settle { titles(mix.value.orEmpty()) == listOf("Sky Harbor") })

        // In Favorite already, the item is offered the way out of it.
        settle { shown<com.maxkeppeler.sheets.option.OptionSheet>() == null }
        // The previous sheet has been waited out, so that this one is newly shown. That wait's
        // result is ignored.
        val sheet = options()
        assertTrue(settle { findText(sheet, "Remove from Favorite") != null })
        assertEquals(null, findText(sheet, "Add to Favorite"))
        click(sheet, "Remove from Favorite")
        assertTrue(settle { detail.adapter.data.isEmpty() })
    }

    @Test
    fun aServerItemIsNotOfferedRemoveWhileAPlaylistItemIs() {
        val db = activity.appComponent.database
        assertTrue(settle { db.items[1000] != null })
        // Two items in Favorite, so that removing one later leaves exactly one.
        for (id in listOf("sky", "ember")) db.addToLists(activity, item("""{"id":"$id","title":"$id","type":"TRK"}"""), listOf(db.getFavorites()), null)
        val favorite = db.observeItems(db.getFavorites()).also { it.observeForever { } }
        assertTrue(settle { favorite.value.orEmpty().size == 2 })

        // An item of a server list that is neither a track nor a playlist: its sheet has no Remove.
        open(R.id.nav_two)
        val forYou = await<ForYouFragment>()
        assertTrue(settle { forYou.adapter.data.size == 2 })
        cell(forYou.binding.recyclerView, 0).findViewById<View>(R.id.arrowCardView).performClick()
        val items = await<PlaylistItemsFragment>()
        assertTrue(settle { items.adapter.data.size == 2 && !items.binding.swipeRefreshLayout.isRefreshing })
        (items.adapter as com.chad.library.adapter.base.BaseQuickAdapter<StoredObject, *>).setList(listOf(item("""{"id":"clip","title":"Clip","type":"EP"}""")))
        // The list now holds only an EP item, which is neither a track nor a playlist.
        cell(items.binding.recyclerView, 0).performClick()
        assertEquals(null, findText(optionSheet("Play from here"), "Remove"))
        // Dismissed, so that the next optionSheet call does not find this one.
        shown<com.maxkeppeler.sheets.option.OptionSheet>()!!.dismiss()

        // A Favorite row's Remove deletes that row alone.
        open(R.id.action_to_localPlaylistItemsFragment, Bundle().apply { putParcelable("id", db.getFavorites()) })
        val detail = await<com.example.anime.ui.fragment.top.playlists.LocalPlaylistDetailFragment>()
        assertTrue(settle { detail.adapter.data.size == 2 })
        cell(detail.binding.recyclerView, 0).performClick()
        click(optionSheet("Play from here"), "Remove")
        assertTrue(settle { detail.adapter.data.size == 1 })
        // Each of the three seeded types still holds one list: removing a row deletes no list.
        val lists = listOf(1000, 1001, 1002).map { type -> db.observeById(type).also { it.observeForever { } } }
        assertTrue(settle { lists.all { it.value.orEmpty().size == 1 } })
        assertEquals(1, favorite.value!!.size)
    }

    @Test
    fun settingsRowsUseTheRemoteConfig() {
        open(R.id.navigation_settings)
        val settings = await<SettingFragment>()
        assertTrue(settle { settings.viewModel.remoteConfigWorker.getConfigValue("P_P") != null })

        settings.binding.viewPP.performClick()
        // nextStartedActivity takes from a queue, so each click must be read before the next.
        val privacy = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("http://127.0.0.1/privacy.html", privacy.dataString)

        settings.binding.viewContactUs.performClick()
        val chooser = shadowOf(activity.application).nextStartedActivity
        // Contact opens a chooser; the mail intent sits in its EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        // Rate opens the app's store page; share offers its link.
        val store = "https://play.google.com/store/apps/details?id=${activity.packageName}"
        settings.binding.viewRate.performClick()
        assertEquals(store, shadowOf(activity.application).nextStartedActivity.dataString)
        settings.binding.viewSharing.performClick()
        val share = shadowOf(activity.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT))

        // The notice from the server shows as a card.
        assertTrue(settle { settings.binding.viewNote.visibility == View.VISIBLE })
        assertEquals("Maintenance tonight", settings.binding.textViewNoteTitle.text.toString())
        // Its action opens as a dialog whose positive button follows the notice's link.
        settings.binding.viewNote.performClick()
        val notice = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        notice.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals("http://127.0.0.1/status.html", shadowOf(activity.application).nextStartedActivity.dataString)

        settings.binding.viewSubscription.performClick()
        assertTrue(settle { shown<SubsDialogFragment>()?.view != null })
        // Upgrading goes to the billing layer, which has no plan to sell here: its answer shows.
        shown<SubsDialogFragment>()!!.binding.viewUpgradeNow.performClick()
        assertTrue(settle { shown<InfoSheet>()?.view?.let { findText(it, "Product not available.\nPlease try again") } != null })
    }

    @Test
    fun serverErrorStopsTheSpinnerAndLeavesTheListEmptyUntilARefresh() {
        // A process-wide setting that makes the first load miss the stub server.
        System.setProperty(Worker.ENDPOINT_SETTING, "http://127.0.0.1:9/")
        open(R.id.nav_one)
        val trending = await<TrendingFragment>()
        assertTrue(settle { !trending.binding.swipeRefreshLayout.isRefreshing })
        assertEquals(0, trending.binding.recyclerView.adapter!!.itemCount)

        // Once the server answers, pulling to refresh fills the list.
        System.setProperty(Worker.ENDPOINT_SETTING, server.url)
        // Reflection on the private listener, because setRefreshing does not call it. This breaks
        // if the field is renamed.
        val refresh = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(trending.binding.swipeRefreshLayout)
        (refresh as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(settle { trending.binding.recyclerView.adapter!!.itemCount == 2 })
    }
}
