/*
 * Defines the hooks a FlexibleViewController extension implements: four abstract callbacks that
 * every subclass must supply, plus optional lifecycle hooks whose defaults do nothing.
 */
package androidx.coordinatorlayout.widget

import androidx.appcompat.app.AppCompatActivity

abstract class ControllerExtension {
    abstract fun attach(controller: FlexibleViewController, context: AppCompatActivity)

    abstract fun detach(controller: FlexibleViewController, context: AppCompatActivity)

    abstract fun onResume(controller: FlexibleViewController, context: AppCompatActivity)

    abstract fun onSiblingAttached(sender: FlexibleViewController, context: AppCompatActivity)

    /** Called from the host's onStart and onStop; most extensions need neither. */
    open fun onStart(controller: FlexibleViewController, context: AppCompatActivity) = Unit

    open fun onStop(controller: FlexibleViewController, context: AppCompatActivity) = Unit

    /**
     * Returns true when the extension has consumed a back press; the default false leaves the
     * press to other handlers.
     */
    open fun handlesBack(controller: FlexibleViewController, context: AppCompatActivity): Boolean = false
}
