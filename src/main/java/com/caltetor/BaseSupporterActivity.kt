package com.caltetor

import androidx.viewbinding.ViewBinding

/**
 * The step between the worker activity and the navigation shell: a screen that holds its binding,
 * the shared [WorkerViewModel] and the remote config launch.
 */
abstract class BaseSupporterActivity<VB : ViewBinding> : WorkerActivity<VB>()
