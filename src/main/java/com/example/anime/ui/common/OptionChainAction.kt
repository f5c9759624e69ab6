/*
 * Offers a clicked option to each handler in order and stops at the first returning true; the
 * index is unused.
 */
package com.example.anime.ui.common

import com.maxkeppeler.sheets.option.Option

class OptionChainAction(private val actions: List<(Option) -> Boolean>) : (Int, Option) -> Unit {
    override fun invoke(index: Int, option: Option) {
        for (action in actions) {
            if (action.invoke(option)) {
                break
            }
        }
    }
}
