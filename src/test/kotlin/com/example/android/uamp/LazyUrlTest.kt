package com.example.android.uamp

import android.app.Application
import android.net.Uri
import android.os.Looper
import com.google.android.api3.StubServer
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.thecore.AppContextHolder
import com.google.android.thecore.DefaultHttpClient
import com.google.android.thecore.newClient
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A "lazy" media URL is resolved through the server stand-in before the data source opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LazyUrlTest {
    private fun resolve(url: String): DataSpec =
        onLoaderThread { CacheAwareDataSpecOpener(DownloaderDataSource(OkHttpClient(), null, null, null, null))(DataSpec(Uri.parse(url))) }

    /** Opens as ExoPlayer's loader thread does, while the main looper delivers the answer. */
    private fun <T> onLoaderThread(open: () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit(Callable { open() })
        // The main looper is idled from this thread, so answers posted to it arrive while the
        // loader thread blocks.
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return try {
            future.get()
        } catch (e: ExecutionException) {
            // Unwrapped so that callers can catch the DataSourceException itself.
            throw e.cause!!
        }
    }

    @Test
    fun lazyUrlIsResolvedThroughTheServerAndUnknownOnesFail() {
        // Set before any code reads the application context.
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        // Cleared so that the entry checked below can only come from this test.
        DownloadRegistry.activeDownloads.clear()
        StubServer().use {
            val spec = resolve("https://lazy/media?id=sky-2")
            assertEquals("http://127.0.0.1/media/sky-2.mp4", spec.uri.toString())
            assertEquals("http://127.0.0.1/", spec.httpRequestHeaders["Referer"])
            assertTrue(DownloadRegistry.activeDownloads.containsKey(Uri.parse("https://lazy/media?id=sky-2")))
            // Null when no exception is thrown, which makes the assert below fail.
            val failed = try {
                resolve("https://lazy/media?id=nothing"); null
            } catch (e: DataSourceException) {
                e
            }
            assertEquals(2004, failed?.reason)
        }
    }

    @Test
    fun mediaRequestOfALazyUrlCarriesTheUserAgentOfTheAnswer() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        DownloadRegistry.activeDownloads.clear()
        var sent: Request? = null
        // The app's client; a last interceptor stands in for the media server and records the request.
        val client = DefaultHttpClient.newClient().newBuilder().addInterceptor { chain ->
            sent = chain.request()
            // chain.proceed is never called, so no network request goes out.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ByteArray(0).toResponseBody()).build()
        }.build()
        StubServer().use {
            onLoaderThread { DownloaderDataSource(client, null, null, null, null).open(DataSpec(Uri.parse("https://lazy/media?id=sky-2"))) }
        }
        // The request goes to the resolved URL, not to the lazy one.
        assertEquals("http://127.0.0.1/media/sky-2.mp4", sent!!.url.toString())
        assertEquals("SkyPlayer/2.0", sent!!.header("User-Agent"))
    }
}
