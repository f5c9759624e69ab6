/*
 * Routes a bind result: a MusicBinder goes to onBinderConnected, any other IBinder, null included,
 * to onNonBinderConnected. Disconnection does nothing, and both callbacks are final, so subclasses
 * implement only the two abstract hooks.
 */
package com.example.android.uamp;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class MusicServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if (service instanceof MusicBinder) {
            onBinderConnected((MusicBinder) service);
        } else {
            onNonBinderConnected();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

    }

    public abstract void onBinderConnected(MusicBinder binder);
    public abstract void onNonBinderConnected();
}
