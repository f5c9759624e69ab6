/*
 * Creates view models by reflection, handing the one connection it holds to each model's
 * constructor.
 */
package com.example.android.uamp.forapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.android.uamp.MusicBrowserConnection

class MusicViewModelFactory(val musicServiceConnection: MusicBrowserConnection) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Each call builds a new instance; reuse is left to the ViewModelProvider that calls create.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Needs a public constructor taking exactly one MusicBrowserConnection. Otherwise
        // getConstructor throws NoSuchMethodException.
        val instance = modelClass.getConstructor(
            MusicBrowserConnection::class.java
        ).newInstance(musicServiceConnection)
        return instance as T
    }
}
