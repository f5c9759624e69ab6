package com.google.android.api3

import androidx.room.m1

/**
 * The parsed JSON root of a server answer. Typed answers subclass it through the copy constructor
 * and read rawData (json and data are the same object).
 */
open class ApiResult(val rawData: m1) {

    constructor(res: ApiResult) : this(res.rawData)

    val json: m1 get() = rawData

    val data: m1 get() = rawData
}
