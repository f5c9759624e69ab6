/*
 * Returns the hosting activity's ViewModelStore, so ViewModels are shared with the activity rather
 * than scoped to the fragment.
 */
package com.example.android.uamp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override operator fun invoke() = fragment.requireActivity().viewModelStore
}
