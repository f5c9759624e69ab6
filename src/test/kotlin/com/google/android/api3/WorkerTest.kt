package com.google.android.api3

import android.app.Application
import android.os.Looper
import androidx.room.StoredObject
import com.google.android.api3.downloader.DLEndPoint
import com.google.android.api3.notice.NoticeResponse
import com.google.android.api3.notice.NoticeWorker
import com.google.android.api3.rconfig.RemoteConfigCallback
import com.google.android.api3.rconfig.RemoteConfigResponse
import com.google.android.api3.rconfig.RemoteConfigWorker
import com.google.android.thecore.AppContextHolder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkerTest {

    /** Records the one callback a request gets. */
    private class Outcome : ResponseCallback {
        /**
         * Both callbacks count here, so a test can assert that exactly one arrived.
         */
        var calls = 0
        var value: Any? = null
        var error: Exception? = null
        override fun onSuccess(pendingResult: PendingResult, fetchResult: Any?) { calls++; value = fetchResult }
        override fun onFailure(pendingResult: PendingResult, e: Exception) { calls++; error = e }
    }

    /**
     * The timeout is a parameter so the failure test can set it below the slow answer's delay.
     */
    private class PlaylistWorker(private val timeout: Long = Worker.DEFAULT_TIMEOUT_MS) : Worker<ApiResult>(Yt2WorkerId, "CSJ_PLAYLIST") {
        override fun timeoutMs() = timeout
    }

    @Before
    fun setUp() {
        // Gives AppContextHolder the Robolectric application before any worker is created.
        AppContextHolder.context = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        // The failure test sets this property itself, without StubServer, so it is cleared here to
        // keep it out of the next test.
        System.clearProperty(Worker.ENDPOINT_SETTING)
    }

    /**
     * Callbacks posted to the main looper run only when the looper is idled. This returns after
     * the first callback or after millis ms without failing, so callers must assert the outcome.
     */
    private fun await(outcome: Outcome, millis: Long = 10000) {
        val end = System.currentTimeMillis() + millis
        while (outcome.calls == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun params(json: String) = StoredObject(JsonParser.parseString(json).asJsonObject)

    @Test
    fun answersReachOnSuccessAsTypedResponses() {
        StubServer().use {
            val notice = Outcome()
            val worker = NoticeWorker()
            worker.launchIn().subscribe(notice)
            await(notice)
            assertEquals(1, notice.calls)
            assertEquals("Maintenance tonight", (notice.value as NoticeResponse).title)
            // After success the job still holds the decoded response.
            assertEquals("Details", worker.pendingJob!!.value!!.action!!.positiveText)

            val lazy = Outcome()
            DLEndPoint().dL(params("""{"url":"https://lazy/media?id=sky-2","extra":{"id":"sky-2"}}""")).addCallback(lazy)
            await(lazy)
            assertEquals("http://127.0.0.1/media/sky-2.mp4", (lazy.value as com.google.android.api3.downloader.DownloadRequest).uri)

            // Config values come from the server's file and are looked up by key.
            val config = RemoteConfigWorker(Yt2WorkerId)
            var configAnswer: RemoteConfigResponse? = null
            val configDone = Outcome()
            config.launchIn().subscribe(RemoteConfigCallback { configAnswer = it }).subscribe(configDone)
            await(configDone)
            assertEquals("support@example.com", config.getConfigValue("EMAIL"))
            assertEquals(configDone.value, configAnswer)

            // Search filters the catalog; a page request gets that page and whether a next one exists.
            val search = Outcome()
            // Both requests start before either is awaited, so they are in flight together.
            PlaylistWorker().launchIn(params("""{"id":"moon","type":"search"}""")).subscribe(search)
            val page = Outcome()
            PlaylistWorker().launchIn(params("""{"id":"new","page":1}""")).subscribe(page)
            await(search); await(page)
            val found = (search.value as ApiResult).rawData.json
            assertEquals(listOf("moon"), found.getAsJsonArray("items").map { it.asJsonObject.get("id").asString })
            val second = (page.value as ApiResult).rawData.json
            assertEquals(1, second.getAsJsonArray("items").size())
            assertFalse(second.get("next").asBoolean)
        }
    }

    @Test
    fun serverErrorTimeoutAndBadJsonReachOnFailure() {
        // With no executor set, HttpServer handles requests on a single thread.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        fun answer(path: String, code: Int, body: String, delay: Long = 0) = server.createContext(path) { ex ->
            Thread.sleep(delay)
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(code, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        answer("/500", 500, "{}")
        // 4000 ms is longer than the 1500 ms timeout used in failure(), so this answer arrives too
        // late.
        answer("/slow", 200, "{}", delay = 4000)
        answer("/bad", 200, "not json")
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            fun failure(path: String): Exception? {
                // The endpoint is the whole URL, so each call reaches exactly one of the contexts
                // above.
                System.setProperty(Worker.ENDPOINT_SETTING, base + path)
                val outcome = Outcome()
                PlaylistWorker(timeout = 1500).launchIn().subscribe(outcome)
                await(outcome)
                assertEquals(1, outcome.calls)
                return outcome.error
            }
            assertTrue(failure("/500") is ApiResponseException)
            assertTrue(failure("/bad") is ApiWrappedException)
            // Last: the slow answer holds the test server's only thread.
            assertTrue(failure("/slow") is ApiTimeoutException)
        } finally {
            // 0 means stop without waiting for a handler that is still sleeping.
            server.stop(0)
        }
    }

    @Test
    fun cancelStopsTheCallback() {
        StubServer().use {
            val outcome = Outcome()
            val worker = NoticeWorker()
            val job = worker.launchIn().subscribe(outcome)
            // Let the answer arrive and be posted before cancelling.
            Thread.sleep(1000)
            job.cancel()
            // Runs whatever was queued, so calls stays 0 only if cancel dropped it.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, outcome.calls)
        }
    }
}
