package com.dravinor

import androidx.viewbinding.ViewBinding
import com.caltetor.BaseActivity
import com.caltetor.BindingFragment

/** The call forms the com.dravinor screens use for their base's binding. */
fun <VB : ViewBinding> BaseActivity<VB>.getBinding(): VB = binding
fun <B : ViewBinding> BindingFragment<B>.binding(): B = binding
