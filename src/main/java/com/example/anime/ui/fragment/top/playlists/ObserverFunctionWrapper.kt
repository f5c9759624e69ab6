package com.example.anime.ui.fragment.top.playlists

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData observer.
 */
class ObserverFunctionWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate: Function1<Any?, Unit>
        get() = function

    /**
     * Equality is based on the wrapped function, so removing an observer matches a wrapper of the
     * same function.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode() = function.hashCode()
}
