package com.google.android.thecore.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * The rating prompt: a dialog showing the layout given in the "layout" argument.
 */
class RateDialog : DialogFragment() {
    /**
     * requireArguments throws when there are no arguments. A missing "layout" reads as 0, which
     * inflate cannot use.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(requireArguments().getInt("layout"), container, false)
}
