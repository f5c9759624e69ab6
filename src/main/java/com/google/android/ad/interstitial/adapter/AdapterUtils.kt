/*
 * Declares an empty singleton object with no members or state.
 */
package com.google.android.ad.interstitial.adapter

object AdapterUtils
