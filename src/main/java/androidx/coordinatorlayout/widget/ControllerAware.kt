package androidx.coordinatorlayout.widget

import android.util.Size
import androidx.appcompat.app.AppCompatActivity

/**
 * A fragment shown in the player sheet: it is told when the controller takes it on and lets it go,
 * hears back presses the extensions did not consume, and gives its video size for
 * picture-in-picture.
 */
interface ControllerAware {
    fun attachController(sender: FlexibleViewController)

    fun detachController(sender: FlexibleViewController)

    /**
     * Receives only the back presses no extension consumed, along with the hosting activity.
     */
    fun onBackPressed(controller: FlexibleViewController, context: AppCompatActivity)

    fun getVideoSize(): Size
}
