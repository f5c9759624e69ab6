package com.caltetor

import androidx.navigation.ui.NavigationUI

class MenuItemIconCoroutine(
    private val host: BaseNavActivity<*>,
    private val itemId: Int
) {
    fun update() {
        // Does nothing if the menu is not built yet or has no item with this id.
        val menuItem = host.bottomMenu?.menu?.findItem(itemId) ?: return
        NavigationUI.onNavDestinationSelected(menuItem, host.getNavController())
    }
}
