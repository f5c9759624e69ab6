package com.example.anime.common

import com.google.android.api3.o0

object SampleId : o0 {
    private val encodedData = "SAMPLE_ID_PLACEHOLDER".toByteArray()

    /**
     * Returned from b() as a fixed 2, independent of encodedData's size.
     */
    private val length: Int = 2

    override fun a(): ByteArray {
        return encodedData
    }

    override fun b(): Int {
        return length
    }

    override fun c(): String? = null
}
