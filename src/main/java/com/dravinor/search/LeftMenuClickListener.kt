/*
 * Implements the search bar's left-menu callbacks, ignoring both open and close.
 */
package com.dravinor.search

import com.arlib.floatingsearchview.FloatingSearchView

class LeftMenuClickListener : FloatingSearchView.OnLeftMenuClickListener {
    override fun onMenuOpened() {}
    override fun onMenuClosed() {}
}
