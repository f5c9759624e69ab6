package androidx.coordinatorlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.animetv.sub.dub.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The coordinator over the main screen that holds the player sheet: its [fragmentContainerView]
 * child slides as a bottom sheet driven by [bottomSheetBehavior].
 */
class FocusAwareCoordinator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    val fragmentContainerView: FragmentContainerView
        get() = findViewById(R.id.fragmentContainerView)

    /**
     * The sheet's behavior; a container laid out without one gets a hideable sheet behavior.
     */
    val bottomSheetBehavior: BottomSheetBehavior<View>
        get() {
            // The cast throws unless the container is a direct child of a CoordinatorLayout.
            val params = fragmentContainerView.layoutParams as LayoutParams
            @Suppress("UNCHECKED_CAST")
            return params.behavior as? BottomSheetBehavior<View>
                ?: BottomSheetBehavior<View>().also {
                    it.isHideable = true
                    params.behavior = it
                    // Reassigning the params requests a layout, so the new behavior takes effect.
                    fragmentContainerView.layoutParams = params
                }
        }
}
