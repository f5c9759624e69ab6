package com.example.anime.ui.fragment.top.search

import android.os.Bundle
import android.view.View
import com.animetv.sub.dub.R
import com.example.anime.databinding.FragmentTopSearchBinding
import com.example.anime.ui.fragment.playlistitems.PlaylistItemsFragment
import com.caltetor.BaseViewBindingFragment

/**
 * Hosts the floating search box above whatever fragment sits in the R.id.itemsFragment container.
 */
class SearchFragment : BaseViewBindingFragment<FragmentTopSearchBinding>() {

    /**
     * Holds the last query sent through SearchQueryListener, and stays null until the first
     * search.
     */
    var searchQuery: String? = null

    /**
     * Passes the bundle to the fragment in the items container. Nothing happens when the container
     * is empty.
     */
    override fun o0(bundle: Bundle?) {
        val fragment = requireActivity().supportFragmentManager.findFragmentById(R.id.itemsFragment)
        fragment?.o0(bundle)
    }

    /**
     * The items fragment is dropped before super.i0() runs. With no activity or no fragment in the
     * container, only the base call happens.
     */
    override fun i0() {
        activity?.supportFragmentManager?.let { fm ->
            fm.findFragmentById(R.id.itemsFragment)?.let { itemsFragment ->
                // Removes the items fragment and executes the transaction right away
                androidx.fragment.app.a(fm).let {
                    it.j(itemsFragment)
                    if (it.g) {
                        throw IllegalStateException("This transaction is already being added to the back stack")
                    }
                    it.h = false
                    it.q.z(it, true)
                }
            }
        }
        super.i0()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding.floatingSearchView.apply {
            setOnSearchListener(SearchQueryListener(this, this@SearchFragment))
            setOnFocusChangeListener(SearchFocusListener(this@SearchFragment, this))
        }

        // Reuses the fragment already in the container, or builds a fresh one when none is there
        // or it is of another type.
        var fragment = requireActivity().supportFragmentManager.findFragmentById(R.id.itemsFragment) as? PlaylistItemsFragment
        if (fragment == null) {
            fragment = PlaylistItemsFragment()
        }
        // Saved state reaches the fragment only when the bundle is non-null.
        if (bundle != null) {
            fragment.B0(bundle)
        }
        if (fragment.o_2.not()) {
            requireActivity().supportFragmentManager.let {
                androidx.fragment.app.a(it).apply {
                    d(R.id.itemsFragment, fragment, "FRAGMENT")

                    p = true
                    g(true)
                }
            }
        }
    }
}
