package com.example.android.uamp

import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import androidx.room.StoredObject
import com.example.anime.MyApplication
import com.google.gson.JsonParser
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * With the real application, an item that starts playing is saved to Recently Watched through
 * the hook the application registers with the service.
 */
@RunWith(RobolectricTestRunner::class)
class RecentlyWatchedTest {
    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to ten seconds of real time. Each round advances the looper 50 ms and
        // sleeps 20 ms.
        val end = System.currentTimeMillis() + 10000
        // On timeout it returns silently, and the assert that follows reports the failure.
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun startedItemIsSavedToRecentlyWatched() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The application's media browser gets no binder here: its connection fails as on a
        // device without the service.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        ServerSocket(0).use { silent ->
            val service = Robolectric.buildService(MusicService::class.java).create().get()
            val database = app.appComponent.database
            // Playback waits until the database holds key 1001.
            waitFor { database.items.containsKey(1001) }

            SessionState.stateCache["mediaId"] = listOf(DownloadEntry(
                StoredObject(JsonParser.parseString("""{"id":"sky-1","title":"Episode 1","image":"http://127.0.0.1/1.png"}""").asJsonObject, 0, 0, "sky-1", 0L, 0, 0),
                "sky-1", Uri.parse("http://127.0.0.1:${silent.localPort}/1.mp4"), "Episode 1"))
            val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(service.mediaSession)
            // The callback is reached through getCallback on the impl, because the controller does
            // not reach the session.
            val callback = impl.javaClass.getMethod("getCallback").apply { isAccessible = true }.invoke(impl) as MediaSessionCompat.Callback
            callback.onPlayFromMediaId("mediaId", Bundle())

            val recent = database.observeItems(database.getRecentlyWatched())
            // An empty observer keeps the LiveData active, so its value is filled in.
            recent.observeForever { }
            waitFor { recent.value?.isNotEmpty() == true }
            assertEquals(listOf("sky-1"), recent.value?.map { it.json.get("id").asString })
            // Destroyed and the state cleared inside use, so the socket closes only after the
            // service has stopped.
            service.onDestroy()
            SessionState.clearState()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
