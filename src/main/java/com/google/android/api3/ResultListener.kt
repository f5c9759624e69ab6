package com.google.android.api3

/**
 * The name some callers use for [ResponseCallback].
 */
typealias ResultListener = ResponseCallback
