package androidx.coordinatorlayout.widget

import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.util.Rational
import android.util.Size

import androidx.appcompat.app.AppCompatActivity
import android.app.PictureInPictureParams
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData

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
    activity: androidx.fragment.app.FragmentActivity,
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
    val mutableSheetState = MutableLiveData<Int>()
    val sheetState: MutableLiveData<Int> = mutableSheetState

    /** The sheet's slide offset, from hidden or collapsed (0) to expanded (1). */
    val mutableSlideOffset = MutableLiveData<Float>()
    val slideOffset: MutableLiveData<Float> = mutableSlideOffset

    /** Represents the current fullscreen state of the player. */
    val mutableFullscreen: MutableLiveData<Boolean> = MutableLiveData(initialFullscreen)
    val fullscreen: MutableLiveData<Boolean> = mutableFullscreen

    val mutableVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val visible: MutableLiveData<Boolean> = mutableVisible

    /** Registered extensions for additional behavior. */
    val extensions = mutableListOf<ControllerExtension>().apply {
        extensions?.let { addAll(it) }
    }

    /** Manages fragment transactions. */
    val fragmentManager: FragmentManager = activity.supportFragmentManager

    /** Callback for tracking bottom sheet state changes. */
    val bottomSheetCallback: SheetCallback = SheetCallback(this)
    //endregion Properties

    /**
     * Initializes the controller by adding a bottom sheet callback, layout listeners,
     * and attaching the current fragment if available.
     */
    init {
        // Add bottom sheet callback
        // Guards against registering the same callback twice on the shared behavior.
        focusAwareCoordinator.bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
        focusAwareCoordinator.bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        // Add layout listener
        focusAwareCoordinator.addOnLayoutChangeListener(SheetLayoutListener(this))

        // Attach the current fragment or hide if not present
        val fragment = getCurrentFragment()
        // With no controller-aware fragment in the container, the sheet starts hidden.
        if (fragment is ControllerAware) {
            fragment.attachController(this)
        } else {
            focusAwareCoordinator.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Observe lifecycle for cleanup
        activity.lifecycle.addObserver(object : androidx.lifecycle.LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    coordinator.bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
                    hideFragment()
                    source.lifecycle.removeObserver(this)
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
        return coordinator.bottomSheetBehavior.let { it.state == BottomSheetBehavior.STATE_EXPANDED }
    }

    /**
     * Toggles fullscreen mode.
     */
    fun toggleFullscreen() {
        // Throws if the fullscreen value was ever null; it starts from the constructor argument so
        // it is set.
        mutableFullscreen.postValue(!mutableFullscreen.value!!)
    }

    /**
     * Expands the bottom sheet.
     */
    fun expandSheet() {
        coordinator.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Retrieves the currently attached fragment, or `null` if no fragment is attached.
     *
     * @return The current fragment, or `null`.
     */
    fun getCurrentFragment(): Fragment? {
        val id = coordinator.fragmentContainerView.id
        // Finds the fragment by the container view id, so only a fragment in that container
        // counts.
        return fragmentManager.findFragmentById(id)
    }

    /**
     * Removes the current fragment, if any, and disables fullscreen.
     */
    fun hideFragment() {
        // Does nothing when no fragment is attached, including leaving fullscreen unchanged.
        getCurrentFragment()?.let { fragment ->
            (fragment as? ControllerAware)?.detachController(this)

            // Remove the fragment immediately, allowing state loss
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(fragment)
            // Refuses a transaction already marked for the back stack before committing it outside
            // the back stack.
            transaction.disallowAddToBackStack()
            // Commits allowing state loss, so this works after the activity has saved its state.
            transaction.commitNowAllowingStateLoss()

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

        val configuration: (Boolean, FragmentTransaction.() -> Unit) -> Unit =
            if (openSheet) OpeningTransactionRunner(fragmentManager) else PlainTransactionRunner(fragmentManager)

        // The old fragment is detached before the replacement so two fragments never hold the
        // controller at once.
        getCurrentFragment()?.let { (it as? ControllerAware)?.detachController(this) }

        // The same fade animators are used for enter, exit and both pop directions.
        configuration(true) {
            setCustomAnimations(R.animator.custom_fade_in, R.animator.custom_fade_out,
                R.animator.custom_fade_in, R.animator.custom_fade_out)
            // The fragment's own tag is passed so getCurrentFragment-style lookups by tag can find
            // it.
            replace(coordinator.fragmentContainerView.id, fragment, fragment.tag)
        }

        (fragment as ControllerAware).attachController(this)
    }

    /**
     * Checks if the player is currently in fullscreen mode.
     *
     * @return `true` if in fullscreen, `false` otherwise.
     */
    fun isFullscreen(): Boolean = mutableFullscreen.value!!

    /**
     * Notifies all registered extensions, clears the list and removes the current fragment.
     *
     * @param context The current [AppCompatActivity].
     */
    fun releaseExtensions(context: AppCompatActivity) {
        // Each extension is notified once and then dropped, so a second call notifies nobody.
        synchronized(extensions) {
            extensions.forEach { it.detach(this, context) }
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

                        val builder = PictureInPictureParams.Builder().setSourceRectHint(rect)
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
