/*
 * Observes the controller's sheet state for the activity's lifecycle through an
 * InterstitialStateListener; detach and the other callbacks do nothing.
 */
package androidx.coordinatorlayout.widget

import androidx.appcompat.app.AppCompatActivity

class InterstitialBinder() : ControllerExtension() {
    override fun attach(controller: FlexibleViewController, context: AppCompatActivity) {
        controller.sheetState.observe(context, InterstitialStateListener(context))
    }

    override fun detach(controller: FlexibleViewController, context: AppCompatActivity) = Unit

    override fun onResume(controller: FlexibleViewController, context: AppCompatActivity) = Unit
    override fun onSiblingAttached(sender: FlexibleViewController, context: AppCompatActivity) = Unit
}
