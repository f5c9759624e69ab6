/*
 * Runs application startup after MainApplication's own setup. It creates the billing manager,
 * installs a supervisor worker and an app-wide MusicBrowserViewModel, registers a MusicService
 * hook and turns ads off for premium users.
 */
package com.example.anime

import com.MainApplication
import com.example.android.uamp.MusicService
import com.example.android.uamp.NowPlayingSupervisor
import com.example.android.uamp.forapp.MusicBrowserViewModel
import com.example.android.uamp.forapp.MusicConnectionProvider
import com.google.android.ad.AdDispatchers
import com.google.android.ad.offForPremium
import com.google.android.api3.Yt2WorkerId

open class MyApplication : MainApplication() {
    override fun onCreate() {
        super.onCreate()
        appComponent = BillingManager(this)
        NowPlayingSupervisor.worker = NowPlayingSupervisor.SupervisorWorker(Yt2WorkerId)

        val factory = MusicConnectionProvider.getFactory(applicationContext)
        // Built outside any ViewModelStore, so nothing here ever clears it. It runs on the main
        // thread, as its observeForever calls require.
        NowPlayingSupervisor.viewModel = MusicBrowserViewModel(factory.musicServiceConnection)
        MusicService.hooks.add(ApplicationHook(this))
        // Premium turns every ad off (MainApplication started the ad manager).
        AdDispatchers.offForPremium(PurchaseStateLiveDataFactory(appComponent)())
    }
    lateinit var appComponent: BillingManager


}
