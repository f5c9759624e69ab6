package com.example.anime.ui.fragment.top.search

import android.os.Bundle
import android.view.View
import com.animetv.sub.dub.R
import com.example.anime.databinding.FragmentTopSearchBinding
import com.example.anime.ui.fragment.playlistitems.PlaylistItemsFragment
import com.caltetor.BaseViewBindingFragment

/**
 * Hosts the floating search box above whatever fragment sits in the R.id.itemsFragment container,
 * a child of this fragment.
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
    override fun onSaveInstanceState(bundle: Bundle) {
        val fragment = childFragmentManager.findFragmentById(R.id.itemsFragment)
        fragment?.onSaveInstanceState(bundle)
    }

    /**
     * The items fragment is dropped before super.onDestroyView() runs. With no fragment in the
     * container, only the base call happens.
     */
    override fun onDestroyView() {
        childFragmentManager.let { fm ->
            fm.findFragmentById(R.id.itemsFragment)?.let { itemsFragment ->
                // Removes the items fragment and executes the transaction right away
                fm.beginTransaction().let {
                    it.remove(itemsFragment)
                    it.commitNowAllowingStateLoss()
                }
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding.floatingSearchView.apply {
            setOnSearchListener(SearchQueryListener(this, this@SearchFragment))
            setOnFocusChangeListener(SearchFocusListener(this@SearchFragment, this))
        }

        // Reuses the fragment already in the container, or builds a fresh one when none is there
        // or it is of another type.
        var fragment = childFragmentManager.findFragmentById(R.id.itemsFragment) as? PlaylistItemsFragment
        if (fragment == null) {
            fragment = PlaylistItemsFragment()
        }
        // Saved state reaches the fragment only when the bundle is non-null.
        if (bundle != null) {
            fragment.arguments = bundle
        }
        if (fragment.isAdded.not()) {
            childFragmentManager.let {
                it.beginTransaction().apply {
                    add(R.id.itemsFragment, fragment, "FRAGMENT")

                    setReorderingAllowed(true)
                    commitAllowingStateLoss()
                }
            }
        }
    }
}
