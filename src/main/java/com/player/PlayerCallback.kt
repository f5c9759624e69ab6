package com.player

/**
 * The screen that hosts a web player; a holder keeps it only while the page may call back.
 */
interface PlayerCallback
