package androidx.coordinatorlayout.widget

import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.util.Rational
import android.util.Size

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.n0
import androidx.fragment.app.b2
import androidx.fragment.app.d0
import androidx.fragment.app.l1
import androidx.lifecycle.i0
import androidx.lifecycle.y
import androidx.lifecycle.y0

import com.animetv.sub.dub.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.caltetor.FlexibleFragment

/**
 * Coordinates the UI state and extensions of flexible views,
 * handling fullscreen state, bottom sheet transitions, and fragment management.
 *
 * @constructor Creates a new controller.
 *
 * @param focusAwareCoordinator The [FocusAwareCoordinator] managing the UI state.
 * @param activity The activity responsible for fragment transactions.
 * @param extensions Optional list of [ControllerExtension] instances to register.
 * @param initialFullscreen Whether to start in fullscreen mode.
 */
class FlexibleViewController(
    focusAwareCoordinator: FocusAwareCoordinator,
    activity: androidx.fragment.app.g0,
    extensions: List<ControllerExtension>? = null,
    initialFullscreen: Boolean = false
) {
    //region Properties

    var suppressed: Boolean = false

    /**
     * Coordinates bottom sheet state, fullscreen and the fragment shown in the coordinator's
     * container.
     */
    val coordinator: FocusAwareCoordinator = focusAwareCoordinator

    /** Represents the current state of the sheet (collapsed, expanded, hidden). */
    val mutableSheetState = y0<Int>()
    val sheetState: y0<Int> = mutableSheetState

    val mutableFragmentState = y0<Any>()
    val fragmentState: y0<Any> = mutableFragmentState

    /** Represents the current fullscreen state of the player. */
    val mutableFullscreen: y0<Boolean> = y0(initialFullscreen)
    val fullscreen: y0<Boolean> = mutableFullscreen

    val mutableVisible: y0<Boolean> = y0(false)
    val visible: y0<Boolean> = mutableVisible

    /** Registered extensions for additional behavior. */
    val extensions = mutableListOf<ControllerExtension>().apply {
        extensions?.let { addAll(it) }
    }

    /** Manages fragment transactions. */
    val fragmentManager: l1 = activity.supportFragmentManager

    /** Callback for tracking bottom sheet state changes. */
    val bottomSheetCallback: SheetCallback = SheetCallback(this)
    //endregion Properties

    /**
     * Initializes the controller by adding a bottom sheet callback, layout listeners,
     * and attaching the current fragment if available.
     */
    init {
        // Add bottom sheet callback
        val callbacks = focusAwareCoordinator.bottomSheetBehavior.W
        // Guards against registering the same callback twice on the shared behavior.
        if (!callbacks.contains(bottomSheetCallback)) {
            callbacks.add(bottomSheetCallback)
        }

        // Add layout listener
        focusAwareCoordinator.addOnLayoutChangeListener(SheetLayoutListener(this))

        // Attach the current fragment or hide if not present
        val fragment = getCurrentFragment()
        // With no controller-aware fragment in the container, the sheet starts hidden.
        if (fragment is ControllerAware) {
            fragment.attachController(this)
        } else {
            focusAwareCoordinator.bottomSheetBehavior.C(BottomSheetBehavior.STATE_HIDDEN)
        }

        // Observe lifecycle for cleanup
        activity.lifecycle.a(object : androidx.lifecycle.g0 {
            override fun onStateChanged(source: i0, event: y) {
                if (event == y.ON_DESTROY) {
                    coordinator.bottomSheetBehavior.W.remove(bottomSheetCallback)
                    hideFragment()
                    source.lifecycle.c(this)
                }
            }
        })
    }

    /**
     * Checks if the bottom sheet is fully expanded.
     *
     * @return `true` if the bottom sheet is expanded, `false` otherwise.
     */
    fun isSheetExpanded(): Boolean {
        // True only for the expanded state; collapsed, dragging or settling all return false.
        return coordinator.bottomSheetBehavior.let { it.L == BottomSheetBehavior.STATE_EXPANDED }
    }

    /**
     * Toggles fullscreen mode.
     */
    fun toggleFullscreen() {
        // Throws if the fullscreen value was ever null; it starts from the constructor argument so
        // it is set.
        mutableFullscreen.i(!mutableFullscreen.d()!!)
    }

    /**
     * Expands the bottom sheet.
     */
    fun expandSheet() {
        coordinator.bottomSheetBehavior.C(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Retrieves the currently attached fragment, or `null` if no fragment is attached.
     *
     * @return The current fragment, or `null`.
     */
    fun getCurrentFragment(): d0? {
        val id = coordinator.fragmentContainerView.id
        // Finds the fragment by the container view id, so only a fragment in that container
        // counts.
        return fragmentManager.D(id)
    }

    /**
     * Removes the current fragment, if any, and disables fullscreen.
     */
    fun hideFragment() {
        // Does nothing when no fragment is attached, including leaving fullscreen unchanged.
        getCurrentFragment()?.let { fragment ->
            (fragment as? ControllerAware)?.detachController(this)

            // Remove the fragment immediately, allowing state loss
            val transaction = androidx.fragment.app.a(fragmentManager)
            transaction.j(fragment)
            // Refuses a transaction already marked for the back stack before committing it outside
            // the back stack.
            if (transaction.g) {
                throw IllegalStateException("This transaction is already being added to the back stack")
            }
            transaction.h = false
            // Commits allowing state loss, so this works after the activity has saved its state.
            transaction.q.z(transaction, true)

            // Leaving fullscreen with no fragment to show.
            if (isFullscreen()) {
                toggleFullscreen()
            }
        }
    }

    /**
     * Replaces the current fragment with the provided one.
     *
     * @param fragment The fragment to display.
     * @param openSheet Selects the transaction runner used for the replacement.
     */
    fun showFragment(fragment: FlexibleFragment, openSheet: Boolean) {

        val configuration: (Boolean, b2.() -> Unit) -> Unit =
            if (openSheet) OpeningTransactionRunner(fragmentManager) else PlainTransactionRunner(fragmentManager)

        // The old fragment is detached before the replacement so two fragments never hold the
        // controller at once.
        getCurrentFragment()?.let { (it as? ControllerAware)?.detachController(this) }

        // The same fade animators are used for enter, exit and both pop directions.
        configuration(true) {
            this.b = R.animator.custom_fade_in
            this.c = R.animator.custom_fade_out
            this.d = R.animator.custom_fade_in
            this.e = R.animator.custom_fade_out
            // The fragment's own tag is passed so getCurrentFragment-style lookups by tag can find
            // it.
            this.d(coordinator.fragmentContainerView.id, fragment, fragment.y_2)
        }

        (fragment as ControllerAware).attachController(this)
    }

    /**
     * Checks if the player is currently in fullscreen mode.
     *
     * @return `true` if in fullscreen, `false` otherwise.
     */
    fun isFullscreen(): Boolean = mutableFullscreen.d()!!

    /**
     * Notifies all registered extensions, clears the list and removes the current fragment.
     *
     * @param context The current [AppCompatActivity].
     */
    fun releaseExtensions(context: AppCompatActivity) {
        // Each extension is notified once and then dropped, so a second call notifies nobody.
        synchronized(extensions) {
            extensions.forEach { it.onSiblingAttached(this, context) }
            extensions.clear()
        }
        hideFragment()
    }

    /**
     * Companion object for shared logic.
     */
    companion object {
        /**
         * Enters picture-in-picture mode.
         *
         * @param activity The activity entering PIP mode.
         * @param preferSize The video size.
         * @param rect The target bounding rectangle.
         */
        @JvmStatic
        fun enterPictureInPicture(activity: AppCompatActivity, preferSize: Size, rect: Rect) {
            // Picture-in-picture needs API 24 and the device feature; otherwise the call does
            // nothing.
            if (Build.VERSION.SDK_INT >= 24 && activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                when {
                    Build.VERSION.SDK_INT >= 26 -> {
                        // Fits the hint rectangle to the video aspect ratio: a 1920x1080 video in
                        // a 1080-wide rect gives a height of 607.
                        val scaledHeight = preferSize.height * rect.width() / preferSize.width
                        rect.bottom = rect.top + scaledHeight

                        val builder = n0.d().setSourceRectHint(rect)
                        if (Build.VERSION.SDK_INT >= 31) {
                            PipParamsCompat.applyApi31(builder)
                        }
                        val params = builder
                            .setAspectRatio(Rational(preferSize.width, preferSize.height))
                            .build()
                        // Failures entering picture-in-picture are ignored, leaving the activity
                        // as it was.
                        try {
                            activity.enterPictureInPictureMode(params)
                        } catch (e: Throwable) {
                            // Suppress potential exceptions
                        }
                    }
                    Build.VERSION.SDK_INT >= 24 -> activity.enterPictureInPictureMode()
                }
            }
        }
    }
}
