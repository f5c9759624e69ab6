package com.dravinor

import androidx.fragment.app.Fragment
import com.BaseApplication

/**
 * The application of this front end, which holds its billing and remote config.
 */
fun Fragment.app(): BaseApplication = requireActivity().application as BaseApplication
