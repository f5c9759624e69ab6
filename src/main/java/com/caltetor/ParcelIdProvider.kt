/*
 * Returns the StoredObject stored under id in the fragment's arguments, and throws when the
 * arguments or that entry are missing.
 */
package com.caltetor

import androidx.room.StoredObject

class ParcelIdProvider(private val owner: BindingFragment<*>) : () -> StoredObject {
    override fun invoke(): StoredObject =
        owner.requireArguments().getParcelable<StoredObject>("id")!!
}
