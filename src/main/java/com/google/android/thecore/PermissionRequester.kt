package com.google.android.thecore

import androidx.lifecycle.MutableLiveData
import com.example.android.uamp.forapp.ForwardingObserver

class PermissionRequester(permissions: Array<String>, pShouldProvideRationale: (Any, String, () -> Unit) -> Boolean) {
    init {
        // Each instance registers a ForwardingObserver on the shared registry. The constructor
        // arguments are not stored.
        permissionRegistry.observeForever(ForwardingObserver(this, 2))
    }

    companion object {
        // Posted by BaseNavActivity with the request code and the failure, or null when granted.
        val permissionRegistry = MutableLiveData<Pair<Int, Exception?>?>(null)
        val uniqueId: Int get() = UniqueIds.uniqueId
    }
}
