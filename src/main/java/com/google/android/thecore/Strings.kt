package com.google.android.thecore

/**
 * The text of the given bytes (the arrays the callers pass are ASCII text).
 */
fun String.Companion.fromBytes(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)
