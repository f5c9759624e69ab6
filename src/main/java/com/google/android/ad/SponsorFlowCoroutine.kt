/*
 * Shares one MutableStateFlow of sponsor mail through SharedState.cache under the "sponsor" key,
 * created by whichever function reaches it first. sponsorFlowCoroutine feeds each value to
 * FreeTierCollector until it is cancelled; postSponsorMail sets the latest value.
 */
package com.google.android.ad

import com.google.android.thecore.Mail
import com.google.android.thecore.SharedState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

suspend fun sponsorFlowCoroutine() {
    // The lock makes both functions end up with the same flow instance.
    val sponsorFlow = synchronized(SharedState.cache) {
        SharedState.cache.getOrPut("sponsor") {
            MutableStateFlow<Mail?>(null)
        } as MutableStateFlow<Mail?>
    }
    sponsorFlow.asStateFlow()
        .collect(FreeTierCollector)
}

/**
 * Hands a mail to the "sponsor" flow that sponsorFlowCoroutine collects; Mail("free") turns all
 * ads off.
 */
fun postSponsorMail(mail: Mail) {
    val sponsorFlow = synchronized(SharedState.cache) {
        SharedState.cache.getOrPut("sponsor") {
            MutableStateFlow<Mail?>(null)
        } as MutableStateFlow<Mail?>
    }
    // A StateFlow skips a value equal to the current one, and a collector may see only the last of
    // several quick posts.
    sponsorFlow.value = mail
}
