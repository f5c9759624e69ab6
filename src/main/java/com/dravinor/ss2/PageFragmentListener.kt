package com.dravinor.ss2

import com.dravinor.EpisodeListListener

/**
 * The page list's handlers; pulling down loads the page again.
 */
class PageFragmentListener(fragment: PageFragment) :
    EpisodeListListener(fragment, { fragment.binding.recyclerView }, fragment::loadPage)
