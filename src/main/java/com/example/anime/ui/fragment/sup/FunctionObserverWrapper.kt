/*
 * Adapts a Kotlin function to a LiveData Observer that forwards each value to it; equality and
 * hash follow the wrapped function, so two wrappers of one function count as one observer.
 */
package com.example.anime.ui.fragment.sup

import androidx.lifecycle.Observer

internal class FunctionObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
