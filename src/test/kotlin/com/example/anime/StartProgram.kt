package com.example.anime

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.api3.StubServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the program: the server stand-in, MyApplication and MainActivity under Robolectric; runs
 * the main looper past the start-up ad step and until the pictures Glide loads are in, saves the
 * window to target/start-screen.png and prints the texts on screen. `mvn -B test -Dtest=StartProgram`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication::class)
class StartProgram {
    companion object {
        /**
         * One server for the whole class, started before any test and closed after all of them.
         */
        private var server: StubServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            // Safe-call, because a failing constructor leaves server null.
            server?.close()
        }
    }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Six seconds of looper time clears the start-up ad step, which waits at most 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val root = activity.window.decorView
        // Ten seconds of real time at most. After that the shot is taken even if some pictures are
        // still empty.
        val end = System.currentTimeMillis() + 10_000
        while (pictures(root).any { it.drawable == null } && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // NATIVE graphics mode makes draw() produce real pixels. A root with zero width or height
        // would make createBitmap throw.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // The path is relative to the working directory, and the target folder must already exist.
        File("target/start-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Texts on screen:")
        texts(root).forEach { println("  $it") }
    }

    /** Shown ImageViews that Glide has a request for. */
    private fun pictures(root: View): List<ImageView> = shown(root).filterIsInstance<ImageView>()
        .filter { it.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null }

    private fun texts(root: View): List<String> =
        shown(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /**
     * A view that is not shown drops its whole subtree; a shown group lists itself before its
     * children.
     */
    private fun shown(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
