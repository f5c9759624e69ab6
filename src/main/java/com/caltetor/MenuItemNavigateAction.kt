/*
 * Navigates to the destination of the given bottom-menu item through the host's NavController, and
 * does nothing if the menu or the item is absent.
 */
package com.caltetor

import androidx.navigation.ui.NavigationUI

class MenuItemNavigateAction(
    private val host: BaseNavActivity<*>,
    private val itemId: Int
) {
    fun run() {
        val menuItem = host.bottomMenu?.menu?.findItem(itemId) ?: return
        NavigationUI.onNavDestinationSelected(menuItem, host.getNavController())
    }
}
