package com.google.android.thecore

/**
 * Equality uses only bytes and version, so a memory copy and a disk copy of the same content
 * compare equal.
 */
data class CacheContent(val bytes: okio.ByteString, val version: Long, val onMem: Boolean) {

    // onMem is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CacheContent
        if (bytes != other.bytes) return false
        if (version != other.version) return false
        return true
    }

    /**
     * Hashes only bytes and version, matching equals, so copies that differ only in onMem hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = bytes.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }
}
