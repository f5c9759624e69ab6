package com.google.android.api3

import androidx.room.StoredObject

/**
 * The parsed JSON root of a server answer. Typed answers subclass it through the copy constructor
 * and read rawData (json and data are the same object).
 */
open class ApiResult(val rawData: StoredObject) {

    /**
     * Shares the same rawData object, so a subclass reads the root that was parsed.
     */
    constructor(res: ApiResult) : this(res.rawData)

    val json: StoredObject get() = rawData

    val data: StoredObject get() = rawData
}
