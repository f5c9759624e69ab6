/*
 * Returns the hosting activity's default ViewModel factory, and requireActivity throws if the
 * fragment is not attached.
 */
package com.example.android.uamp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
