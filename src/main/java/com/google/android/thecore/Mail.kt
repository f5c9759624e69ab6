package com.google.android.thecore

/**
 * Both fields default to null, so Mail() is a valid empty value.
 */
data class Mail(val type: String? = null, val content: Any? = null)
