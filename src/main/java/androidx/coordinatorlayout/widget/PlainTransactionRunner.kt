package androidx.coordinatorlayout.widget

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit

/**
 * Commits a sheet transaction on the next main-thread pass.
 */
class PlainTransactionRunner(
    private val fragmentManager: FragmentManager
) : (Boolean, FragmentTransaction.() -> Unit) -> Unit {
    override fun invoke(allowStateLoss: Boolean, body: FragmentTransaction.() -> Unit) {
        // The transaction is only queued, so the fragment is absent until it runs.
        fragmentManager.commit(allowStateLoss, body)
    }
}
