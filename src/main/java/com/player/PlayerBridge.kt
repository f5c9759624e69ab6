package com.player

/**
 * What a page talks to: the JavaScript interface ("aPlayer") of one holder.
 */
open class PlayerBridge(val holder: PlayerWebHolder)
