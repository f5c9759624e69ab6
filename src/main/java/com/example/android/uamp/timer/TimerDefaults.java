/*
 * Singleton with a private constructor, created once when the class is first loaded.
 */
package com.example.android.uamp.timer;

import androidx.lifecycle.MutableLiveData;

public final class TimerDefaults {
    public static final TimerDefaults instance;

    static {
        instance = new TimerDefaults();
        new MutableLiveData<>(0L);
    }

    private TimerDefaults() {

    }

}
