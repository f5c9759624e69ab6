/*
 * Ties a main-thread coroutine scope to a lifecycle: it registers itself on construction and, at
 * ON_DESTROY, cancels the scope and unregisters.
 */
package com.example.android.uamp.timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class OurCountDownTimer(lifecycleOwner: LifecycleOwner) : LifecycleEventObserver {
    val scope = MainScope()
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // After cancel, coroutines still in the scope stop, and any launched later are
            // cancelled at once.
            Lifecycle.Event.ON_DESTROY -> { scope.cancel(); source.lifecycle.removeObserver(this) }
            else -> {}
        }
    }
}
