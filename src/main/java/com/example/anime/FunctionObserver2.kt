package com.example.anime

import androidx.lifecycle.z0

class FunctionObserver2(
    private val function: (Any?) -> Unit
) : z0<Any?>, kotlin.jvm.internal.i {
    override fun a(): (Any?) -> Unit {
        return function
    }

    override fun e(value: Any?) {
        function(value)
    }

    /**
     * Equal when wrapping the same function, so one lambda wrapped twice counts as the same
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is z0<*> && other is kotlin.jvm.internal.i && function == other.a()
    }

    override fun hashCode(): Int = function.hashCode()
}
