package com.dravinor.ss1

import com.dravinor.EpisodeListListener

/**
 * The top list's handlers; pulling down loads the list again.
 */
class EpisodeListener(fragment: Ss1Fragment) :
    EpisodeListListener(fragment, { fragment.binding.recyclerView }, fragment::loadEpisodes)
