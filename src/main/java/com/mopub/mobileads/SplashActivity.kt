package com.mopub.mobileads

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's own splash screen base (not the MoPub SDK): shows the subclass's layout for a moment,
 * then opens the target activity and closes.
 */
open class SplashActivity : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())
    private val openTarget = Runnable {
        // With no target set, the splash only closes.
        target?.let { startActivity(Intent(this, it)) }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The target opens one second (DELAY_MS) later, on the main thread.
        handler.postDelayed(openTarget, DELAY_MS)
    }

    override fun onDestroy() {
        // Removed so a splash that closes early never starts the target after it is gone.
        handler.removeCallbacks(openTarget)
        super.onDestroy()
    }

    companion object {
        /**
         * The activity opened after the splash; subclasses set it before super.onCreate.
         */
        @JvmStatic
        var target: Class<*>? = null

        const val DELAY_MS = 1000L
    }
}
