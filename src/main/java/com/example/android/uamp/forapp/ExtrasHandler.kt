package com.example.android.uamp.forapp

import android.os.Bundle

/**
 * Accepts every code and bundle and ignores them.
 */
object ExtrasHandler : (Int, Bundle) -> Unit {
    override fun invoke(code: Int, bundle: Bundle) {
        // No-op.
    }
}
