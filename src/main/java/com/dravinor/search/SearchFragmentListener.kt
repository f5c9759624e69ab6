package com.dravinor.search

import com.dravinor.EpisodeListListener

/**
 * The result list's handlers; pulling down searches again.
 */
class SearchFragmentListener(fragment: SearchFragment) :
    EpisodeListListener(fragment, { fragment.binding.recyclerView }, fragment::fetchResults)
