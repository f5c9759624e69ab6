package com.google.android.api3

/**
 * Identity payload of the api3 workers of their own (next items, images, notices, downloads).
 */
object Yt2WorkerId : ApiPayload {
    private val encodedData = "YT2_WORKER_ID_PLACEHOLDER".toByteArray()

    override fun toBytes(): ByteArray = encodedData

    /**
     * Sent as the length field; it does not follow the size of toBytes().
     */
    override fun getLength(): Int = 2

    override fun getContentType(): String? = null
}
