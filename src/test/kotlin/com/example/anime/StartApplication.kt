package com.example.anime

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.media.MediaBrowserServiceCompat
import com.example.android.uamp.MusicService
import com.google.android.thecore.AppContextHolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * MyApplication as the tests start it. Robolectric binds no service by itself, so the playback
 * service's binder is handed to it before the app's first bind (MyApplication connects at once).
 * Nor does it create the manifest's content providers, which Android creates before the
 * Application's onCreate (androidx.startup's starts the process lifecycle): they are created here.
 */
open class StartApplication : MyApplication() {
    /**
     * The order matters: content providers first, then the service binder, then super, which binds
     * at once.
     */
    override fun onCreate() {
        // Providers come from the merged manifest; a missing class fails here with
        // ClassNotFoundException.
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        // The service reads the app context that MainApplication would set a moment later.
        AppContextHolder.context = this
        // Registering the binder under this ComponentName makes the app's bindService receive it.
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, MusicService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        // Last, so that the providers and the binder already exist when MyApplication starts.
        super.onCreate()
    }
}
