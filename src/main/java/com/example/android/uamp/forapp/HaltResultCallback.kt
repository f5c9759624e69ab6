/*
 * A result callback taking a code and an optional bundle that ignores both.
 */
package com.example.android.uamp.forapp

import android.os.Bundle

object HaltResultCallback : (Int, Bundle?) -> Unit {
    override fun invoke(code: Int, bundle: Bundle?) {
        // No-op.
    }
}
