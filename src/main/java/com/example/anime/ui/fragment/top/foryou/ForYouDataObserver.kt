/*
 * Redraws the whole fragment list on any Boolean it receives, whatever the value.
 */
package com.example.anime.ui.fragment.top.foryou

class ForYouDataObserver(private val fragment: ForYouFragment) :
    (Boolean) -> Unit {
    @Override
    override fun  invoke(it: Boolean) {
        fragment.adapter.notifyDataSetChanged()
    }
}
