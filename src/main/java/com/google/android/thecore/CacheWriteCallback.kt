package com.google.android.thecore

/**
 * Handles a finished download. It writes the body to the cache file, updates the memory entry, and
 * always clears the active call.
 */
class CacheWriteCallback(private val cache: HttpClientBase, private val basedLink: ByteArray, private val container: Int, private val filename: String, private val hash: Long) : (HttpTask) -> Unit {

    override fun invoke(it: HttpTask) {
        val bytes = it.body
        val response = it.response
        if (bytes != null && bytes.size != 0 && it.exception == null && response != null){
            try {
                HttpClientBase.cacheFile(filename, container, basedLink).let { file ->
                    file.createNewFile()
                    if (file.canWrite()) {
                        file.writeBytes(bytes.toByteArray())
                    }
                }
                synchronized(cache.memCache){
                    val old = cache.memCache[hash]?.version ?: 0L
                    // A memory entry with an equal or newer version is kept. Only a strictly
                    // higher response version replaces it.
                    if (old < response.receivedResponseAtMillis){
                        cache.memCache[hash] = CacheContent(bytes, response.receivedResponseAtMillis, true)
                    }
                }
            }
            catch (e: Exception){
                e.printStackTrace()
            }
        }
        // Runs even on failure or an empty body, so a later getCall starts a fresh request.
        synchronized(cache.activeCalls){
            cache.activeCalls.remove(hash)
        }
    }
}
