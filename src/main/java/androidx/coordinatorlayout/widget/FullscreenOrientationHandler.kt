package androidx.coordinatorlayout.widget

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer

/**
 * Fullscreen turns the screen to landscape and hides the system bars; leaving it shows the bars
 * again (back handling turns the screen upright).
 */
class FullscreenOrientationHandler(
    private val controller: FlexibleViewController,
    private val activity: AppCompatActivity
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A fresh insets controller is made on each change; nothing is kept between calls.
        val insets = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        if (value) {
            // Sensor landscape follows the device to either landscape side.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            // The bars stay hidden, but a swipe shows them for a moment.
            insets.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            insets.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            // Orientation is not touched here; leaving fullscreen keeps the landscape request.
            insets.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}
