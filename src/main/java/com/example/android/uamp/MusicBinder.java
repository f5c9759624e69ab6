/*
 * Binder that gives a bound client the MusicService instance it was built with.
 */
package com.example.android.uamp;

import android.os.Binder;

public final class MusicBinder extends Binder {
    public final MusicService service;

    public MusicBinder(MusicService service) {
        super();
        this.service = service;
    }
}
