/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value on to that function.
 */
package com.example.anime.ui.fragment.player

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T : Any?>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(it: T) {
        function(it)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash follow the wrapped function, so two wrappers of one function compare
        // equal.
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
