package com.example.anime.ui.fragment.player

/**
 * Kept by the player fragment from create to destroy; it holds the fragment and nothing else.
 */
class PlayerCallback(val fragment: PlayerFragment)
