package com.player

/**
 * The "aPlayer" interface added to the player's WebView; it becomes the current bridge.
 */
class PlayerJsInterface(holder: PlayerWebHolder) : PlayerBridge(holder) {
    init {
        // Each new instance replaces the shared bridge, so the latest one wins.
        PlayerWebHolder.bridge = this
    }
}
