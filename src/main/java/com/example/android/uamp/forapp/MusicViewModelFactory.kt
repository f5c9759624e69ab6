package com.example.android.uamp.forapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.android.uamp.MusicServiceConnection2

/**
 * Gives every ViewModel it creates the same connection passed in here.
 */
class MusicViewModelFactory(val musicServiceConnection: MusicServiceConnection2) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Needs a public constructor taking exactly one MusicServiceConnection2. Otherwise
        // getConstructor throws NoSuchMethodException.
        val instance = modelClass.getConstructor(
            MusicServiceConnection2::class.java
        ).newInstance(musicServiceConnection)
        return instance as T
    }
}
