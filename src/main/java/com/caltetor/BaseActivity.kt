/*
 * Builds each subclass's view binding from its ViewBinding type argument, installs the binding
 * root as the content view and sets FLAG_SECURE on the window. Pause and resume are relayed to the
 * adapters of every registered interstitial unit. Resume also records this activity in
 * DialogManager through a weak reference.
 */
package com.caltetor

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.android.ui.helper.findBaseTypeClass
import com.android.ui.helper.createViewBinding
import com.google.android.ad.interstitial.InterstitialManager
import com.google.android.api3.dialog.DialogManager
import java.lang.ref.WeakReference

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    private val intentId by lazy(IntentIdProvider(this))
    private var viewBinding: VB? = null
    /**
     * Throws a NullPointerException before onCreate assigns the binding and after onDestroy clears
     * it.
     */
    val binding: VB get() = viewBinding!!

    /**
     * The three overloads only call super and are final, so subclasses cannot swap out the binding
     * root that onCreate installs.
     */
    public final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }
    public final override fun setContentView(view: View?) {
        super.setContentView(view)
    }
    public final override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindingClass = findBaseTypeClass(this::class, ViewBinding::class)
        this.viewBinding = createViewBinding(bindingClass, this, null) as VB
        // Calls super directly so the binding root becomes the content view.
        super.setContentView(viewBinding?.root)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

    }

    override fun onDestroy() {
        // Released before super.onDestroy so the binding does not outlive the activity; binding
        // throws from here on.
        viewBinding = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Forward the pause to the adapters of every interstitial unit
        InterstitialManager.units?.forEach { (_, unit) ->
            unit.adapters.forEach { adapterEntry ->
                adapterEntry.onPause(this@BaseActivity)
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // Forward the resume to the adapters of every interstitial unit
        InterstitialManager.units?.forEach { (_, unit) ->
            unit.adapters.forEach { adapterEntry ->
                adapterEntry.onResume(this@BaseActivity)
            }
        }

        // A weak reference, so DialogManager does not keep a destroyed activity alive.
        DialogManager.activityRef = WeakReference(this)
    }
}
