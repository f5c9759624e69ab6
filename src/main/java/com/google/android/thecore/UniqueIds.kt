package com.google.android.thecore

import android.view.View

/**
 * Ids made once per process, such as the request code of the permission requests.
 */
object UniqueIds {
    // Request codes must fit in 16 bits.
    val uniqueId: Int = View.generateViewId() and 0xFFFF
}
