package androidx.coordinatorlayout.widget

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity

/**
 * Manages orientation changes based on the bottom sheet state and fullscreen mode.
 */
class OrientationController : ControllerExtension() {
    var observer: SheetStateOrientationObserver? = null

    /**
     * Back leaves fullscreen only when the sheet is also expanded; returning true marks the back
     * press as consumed.
     */
    override fun handlesBack(controller: FlexibleViewController, context: AppCompatActivity): Boolean {
        // A decor view wider than tall is treated as landscape.
        val isLandscape = context.window.decorView.run { width > height }
        if (controller.isFullscreen() && controller.isSheetExpanded()) {
            controller.toggleFullscreen()
            if (isLandscape) {
                // Sensor-driven portrait
                context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }

            return true
        }

        return false
    }

    /**
     * Attaches to the associated [FlexibleViewController] and subscribes to bottom sheet and fullscreen state changes.
     *
     * @param controller The [FlexibleViewController] managing the view.
     * @param context The host activity.
     */
    override fun attach(controller: FlexibleViewController, context: AppCompatActivity) {
        val sheetState = controller.sheetState

        // Removes any earlier sheet observer so repeated attach calls keep only one.
        observer?.let {
            sheetState.removeObserver(it)
            observer = null
        }

        // Observe bottom sheet state changes
        val sheetObserver = SheetStateOrientationObserver(controller, context)
        sheetState.observe(context, sheetObserver)
        observer = sheetObserver

        // Observe fullscreen state changes
        controller.fullscreen.observe(context, FullscreenOrientationHandler(controller, context))
    }

    /**
     * Stops observing bottom sheet state changes.
     *
     * @param controller The [FlexibleViewController] managing the view.
     * @param context The host activity.
     */
    override fun detach(controller: FlexibleViewController, context: AppCompatActivity) {
        // The observer reference is kept, so a later attach can still remove it.
        observer?.let {
            controller.sheetState.removeObserver(it)
        }
    }

    override fun onResume(controller: FlexibleViewController, context: AppCompatActivity) = Unit

    override fun onSiblingAttached(sender: FlexibleViewController, context: AppCompatActivity) = Unit
}
