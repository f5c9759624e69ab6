package androidx.coordinatorlayout.widget

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commitNow

/**
 * Runs a sheet transaction at once, so the fragment is in place before the sheet opens.
 */
class OpeningTransactionRunner(
    private val fragmentManager: FragmentManager
) : (Boolean, FragmentTransaction.() -> Unit) -> Unit {
    override fun invoke(allowStateLoss: Boolean, body: FragmentTransaction.() -> Unit) {
        // commitNow runs before returning, and it rejects a transaction that calls addToBackStack.
        fragmentManager.commitNow(allowStateLoss, body)
    }
}
