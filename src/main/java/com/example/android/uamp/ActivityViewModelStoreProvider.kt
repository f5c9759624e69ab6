/*
 * Supplies the hosting activity's ViewModelStore, reading it again on every call.
 */
package com.example.android.uamp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override operator fun invoke() = activity.viewModelStore
}
