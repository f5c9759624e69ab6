package com.google.android.thecore

import androidx.lifecycle.y0
import com.example.android.uamp.forapp.ForwardingObserver

class PermissionRequester(permissions: Array<String>, pShouldProvideRationale: (Any, String, () -> Unit) -> Boolean) {
    init {
        // Each instance registers a ForwardingObserver on the shared registry. The constructor
        // arguments are not stored.
        permissionRegistry.f(ForwardingObserver(this, 2))
    }

    companion object {
        val permissionRegistry = y0<Pair<Array<String>, (Any, String, () -> Unit) -> Boolean>?>(null)
    }
}
