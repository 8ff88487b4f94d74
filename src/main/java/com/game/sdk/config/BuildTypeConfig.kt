package com.game.sdk.config

/**
 * Given by the host app: whether it is a debug build.
 */
interface BuildTypeConfig {
    fun buildIsDebug(): Boolean
}
