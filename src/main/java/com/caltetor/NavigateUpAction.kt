/*
 * Navigates up on the given controller using the host's app bar configuration, so top-level
 * destinations match onCreate's setup.
 */
package com.caltetor

import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

class NavigateUpAction(private val navController: NavController, private val host: BaseNavActivity<*>) {
    fun run() {
        NavigationUI.navigateUp(navController, host.theAppBarConfiguration)
    }
}
