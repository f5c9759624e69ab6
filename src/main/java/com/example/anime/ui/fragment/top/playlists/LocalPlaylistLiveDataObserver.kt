/*
 * Adapts a function on a list of StoredObject to a LiveData Observer and calls it with each new
 * list.
 */
package com.example.anime.ui.fragment.top.playlists

import androidx.lifecycle.Observer
import androidx.room.StoredObject
import kotlin.jvm.internal.FunctionAdapter

public final class LocalPlaylistLiveDataObserver public constructor(
    private val function: (List<StoredObject>) -> Unit
) : Observer<List<StoredObject>>, FunctionAdapter {
    @Override
    public override fun  getFunctionDelegate(): Function<*> {
        return function
    }

    @Override
    public override fun  onChanged(value: List<StoredObject>) {
        function.invoke(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around one function count as
     * the same observer.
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
