package com.dravinor

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.animetv.sub.dub.R
import com.dravinor.play.PlayingActivity
import com.dravinor.set.SetFragment
import com.dravinor.ss1.Ss1Fragment
import com.dravinor.ss2.Ss2Fragment
import com.google.android.api3.StubServer
import com.google.android.api3.Worker
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The older front end's screens under their own application, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TheApplication::class)
class DravinorScreensTest {

    @Before
    fun start() {
        // The media browser's bind reply fails under Robolectric (no service binder); it is run
        // off first, then billing's start-up.
        try {
            // The swallowed exception stops this idle partway through the queue; the second idle
            // runs what was left.
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: NullPointerException) {
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper for about two seconds, or until done within ten, long enough for the answers. */
    private fun settle(rounds: Int = 70, done: () -> Boolean = { false }) {
        repeat(rounds) {
            if (done()) return
            // Each round advances the looper 20 ms and sleeps 10 ms in real time. 70 rounds come
            // to about 2.1 s, and 350 rounds to about 10.5 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The real sleep gives the server's threads time to send their answers.
            Thread.sleep(10)
        }
    }

    /** Shows fragment and leaves it before its requests are answered. */
    private fun leaveWhileLoading(fragment: Fragment) = StubServer().use {
        val manager = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().supportFragmentManager
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment is removed at once, so the answers land after its view is gone. The test
        // passes if nothing throws.
        manager.beginTransaction().remove(fragment).commitNow()
        settle()
    }

    // The stand-in knows no GENRES or TOP, so those loads fail after the screen is gone.
    @Test
    fun genresLeftWhileLoading() = leaveWhileLoading(Ss2Fragment())

    @Test
    fun topLeftWhileLoading() = leaveWhileLoading(Ss1Fragment())

    @Test
    fun settingsLeftBeforeTheNotice() = leaveWhileLoading(SetFragment())

    @Test
    fun episodeWithoutSourcesShowsTheError() {
        // One answer for both requests: an anime with one episode, and no sources for it.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"title": "Sky", "episodes": [{"number": "1"}], "sources": []}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Port 0 let the system choose a free port, which is read back here.
        System.setProperty(Worker.ENDPOINT_SETTING, "http://127.0.0.1:${server.address.port}/api")
        try {
            val activity = Robolectric.buildActivity(PlayingActivity::class.java, Intent().putExtra("id", "sky")).setup().get()
            val error = activity.getString(R.string.player_error_msg) + "no source to play"
            // Stops as soon as the toast appears. If it never does, the assert below reports the
            // last toast text.
            settle(350) { ShadowToast.getTextOfLatestToast() == error }
            assertEquals(error, ShadowToast.getTextOfLatestToast())
        } finally {
            // Cleared so that other tests in the process use the default endpoint.
            System.clearProperty(Worker.ENDPOINT_SETTING)
            server.stop(0)
        }
    }
}
