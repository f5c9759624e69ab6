/*
 * Produces the ViewModel factory for the given activity by calling
 * MusicConnectionProvider.getFactory each time it is invoked.
 */
package com.example.android.uamp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.example.android.uamp.forapp.MusicConnectionProvider

class ForAppInitializer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return MusicConnectionProvider.getFactory(activity)
    }
}
