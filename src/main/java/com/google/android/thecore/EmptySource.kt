package com.google.android.thecore

import okio.Buffer
import okio.Source
import okio.Timeout

/**
 * An empty body source for synthetic responses: it ends at once.
 */
class EmptySource : Source {
    /**
     * -1 is okio's end of stream, so readers see zero bytes.
     */
    override fun read(sink: Buffer, byteCount: Long): Long = -1L

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() {}
}
