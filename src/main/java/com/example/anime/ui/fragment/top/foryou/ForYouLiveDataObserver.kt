/*
 * Adapts a (Boolean) -> Unit function to a LiveData Observer and passes each new value straight to
 * it.
 */
package com.example.anime.ui.fragment.top.foryou

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

public final class ForYouLiveDataObserver public constructor(
    private val function: (Boolean) -> Unit
) : Observer<Boolean>, FunctionAdapter {
    @Override
    public override fun  getFunctionDelegate(): Function<*> {
        return function
    }

    @Override
    public override fun  onChanged(value: Boolean) {
        function.invoke(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * count as one observer.
     */
    @Override
    public override fun  equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    @Override
    public override fun  hashCode(): Int {
        return function.hashCode()
    }
}
