package com.caltetor

import androidx.room.m1

class ParcelIdProvider(private val owner: BindingFragment<*>) : () -> m1 {
    /**
     * Throws if the arguments are missing or have no "id"; navigateWithId stores it under that
     * key.
     */
    override fun invoke(): m1 =
        owner.requireArguments().getParcelable<m1>("id")!!
}
