package com.example.anime.common

import com.google.android.api3.ApiPayload

object SampleId : ApiPayload {
    private val encodedData = "SAMPLE_ID_PLACEHOLDER".toByteArray()

    /**
     * Returned from getLength() as a fixed 2, independent of encodedData's size.
     */
    private val length: Int = 2

    override fun toBytes(): ByteArray {
        return encodedData
    }

    override fun getLength(): Int {
        return length
    }

    override fun getContentType(): String? = null
}
