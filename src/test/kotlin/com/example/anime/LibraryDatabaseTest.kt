package com.example.anime

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.room.CreatePlaylistTask
import androidx.room.UpdatePlaylistTask
import androidx.room.LocalLibrary
import androidx.room.StoredObject
import org.robolectric.RuntimeEnvironment
import com.google.android.play.core.appupdate.ItemFields
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryDatabaseTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Stays RESUMED for the whole test, so nothing launched against this owner ever sees it stop
     * or be destroyed.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * The image here becomes the playlist's picture once this item is added to it (see the check
     * on the playlist's image).
     */
    private val episode = ItemFields.newItem(JsonObject().apply {
        addProperty("id", "ep-1")
        addProperty("title", "Episode 1")
        addProperty("image", "http://localhost/ep-1.png")
    }, null)

    /**
     * Polls up to 500 times, about 5 s of sleeps in all. Each round runs the main looper, where
     * LiveData values and posted results land, then sleeps so that background work can move on. If
     * the check never holds, the test fails.
     */
    private fun waitUntil(check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    /**
     * A LiveData only fills its value while it has an active observer. The observer added here is
     * never removed.
     */
    private fun <T> LiveData<T>.watched(): LiveData<T> = also { it.observeForever { } }

    /**
     * Returns only once the database holds its three seeded lists.
     */
    private fun seeded(): LibraryDatabase = LibraryDatabase(context).also { db -> waitUntil { db.items.size == 3 } }

    @Test
    fun seedingCreatesTheThreeListsOnce() {
        val db = seeded()
        assertEquals("Favorite", ItemFields.title(db.getFavorites()))
        assertEquals("Recently Watched", ItemFields.title(db.getRecentlyWatched()))
        assertEquals("Search History", ItemFields.title(db.items[1002]!!))

        // A second start finds the stored lists instead of adding new ones.
        val again = seeded()
        // The same rowId shows that the second instance reused the stored Favorite and did not
        // insert a new one.
        assertEquals(db.getFavorites().rowId, again.getFavorites().rowId)
        val favorites = db.observeById(1000).watched()
        waitUntil { favorites.value != null }
        // Type 1000 still holds exactly one list after two starts.
        assertEquals(1, favorites.value!!.size)
    }

    @Test
    fun favoriteAndPlaylistChangesShowInTheQueries() {
        val db = seeded()
        val favorites = db.observeItems(db.getFavorites()).watched()
        LibraryDatabase.addToFavorites(db, owner, episode)
        waitUntil { favorites.value?.map { it.hashString } == listOf("ep-1") }
        // A few milliseconds apart, so that the two saves do not share a time and the newest-first
        // order checked below is decided.
        Thread.sleep(5)
        LibraryDatabase.addToFavorites(db, owner, ItemFields.newItem(JsonObject().apply { addProperty("id", "ep-2") }, null))
        waitUntil { favorites.value?.map { it.hashString } == listOf("ep-2", "ep-1") }
        // Saving one again moves it to the top instead of adding another entry.
        Thread.sleep(5)
        LibraryDatabase.addToFavorites(db, owner, episode)
        waitUntil { favorites.value?.map { it.hashString } == listOf("ep-1", "ep-2") }

        // Type 1 lists the user's own playlists, and it is empty before the create.
        val playlists = db.observeById(1).watched()
        LocalLibrary.launchFor(owner, CreatePlaylistTask(db, null, "Mine", null))
        waitUntil { playlists.value?.size == 1 }
        val playlist: StoredObject = playlists.value!![0]
        assertEquals("Mine", ItemFields.title(playlist))

        val items = db.observeItems(playlist).watched()
        db.addToLists(owner, episode, listOf(playlist), null)
        waitUntil { items.value?.size == 1 }
        waitUntil { ItemFields.image(playlists.value!![0]) == "http://localhost/ep-1.png" }

        // The title is changed on the object's json in place; the update task below stores it.
        com.google.android.gms.internal.consent_sdk.JsonFields.setTitle(playlist.json, "Renamed")
        // Starts non-null, so the later wait passes only once the task has reported null.
        var renameError: Throwable? = Throwable("not run")
        LocalLibrary.launchFor(owner, UpdatePlaylistTask(db, playlist, { renameError = it }, null))
        waitUntil { ItemFields.title(playlists.value!![0]) == "Renamed" }
        waitUntil { renameError == null }

        // Deleting the playlist also empties its items, but Favorite keeps its entries.
        LocalLibrary.delete(db, owner, playlist)
        waitUntil { playlists.value?.isEmpty() == true }
        waitUntil { items.value?.isEmpty() == true }
        assertTrue(favorites.value!!.isNotEmpty())
    }
}
