/*
 * Ties the controller's fullscreen flag to its visible LiveData: on attach it observes visible for
 * the activity's lifecycle and toggles fullscreen whenever the two differ. The other callbacks do
 * nothing, so the observation lasts until the activity is destroyed.
 */
package androidx.coordinatorlayout.widget

import android.os.Build

import androidx.appcompat.app.AppCompatActivity

class FullscreenBinder(activity: AppCompatActivity) : ControllerExtension() {
    private val isInPictureInPicture: () -> Boolean = {
        Build.VERSION.SDK_INT >= 24 && activity.isInPictureInPictureMode
    }

    override fun attach(controller: FlexibleViewController, context: AppCompatActivity) {
        val fullscreen = syncFullscreen(controller)

        controller.visible.observe(context, fullscreen)
    }

    override fun detach(controller: FlexibleViewController, context: AppCompatActivity) = Unit

    override fun onResume(controller: FlexibleViewController, context: AppCompatActivity) = Unit

    override fun onSiblingAttached(sender: FlexibleViewController, context: AppCompatActivity) = Unit

    companion object {
        /**
         * Creates an observer that keeps the fullscreen state in line with the observed value.
         */
        private fun syncFullscreen(controller: FlexibleViewController): (Boolean) -> Unit = {
            if (it) {
                // Toggles only on a mismatch; visible true while fullscreen is already true leaves
                // it unchanged.
                if (!controller.isFullscreen()) controller.toggleFullscreen()
            } else {
                if (controller.isFullscreen()) controller.toggleFullscreen()
            }
        }
    }
}
