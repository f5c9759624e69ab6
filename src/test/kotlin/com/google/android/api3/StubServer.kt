package com.google.android.api3

import java.io.File

/**
 * Starts stubs/server/server.py on a free localhost port and points the api3.endpoint setting at it.
 */
class StubServer : AutoCloseable {
    private val process: Process = ProcessBuilder("python3", File("stubs/server/server.py").absolutePath, "--port", "0")
        .redirectError(ProcessBuilder.Redirect.INHERIT)
        .start()

    /**
     * Blocks until the server prints its first line, "listening on <url>"; "--port 0" lets it pick
     * a free port.
     */
    val url: String = process.inputStream.bufferedReader().readLine()!!.removePrefix("listening on ")

    init {
        System.setProperty(Worker.ENDPOINT_SETTING, url)
    }

    override fun close() {
        System.clearProperty(Worker.ENDPOINT_SETTING)
        process.destroy()
    }
}
