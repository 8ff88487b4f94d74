// Stand-in for the runtime's GameManager: the mini-game side of an open applet (its config as the game sent it).
package com.syvonix.lib.applet.main

import android.content.Context

class GameManager private constructor() {
    var gameConfig: String? = null
        private set
    var serviceReady = false
        private set
    var prepared = false
        private set

    fun prepare() { prepared = true }
    fun updateGameConfig(config: String) { gameConfig = config }
    fun notifyServiceReady() { serviceReady = true }

    companion object {
        private val instances = HashMap<Context, GameManager>()

        @JvmStatic
        fun getInstance(context: Context): GameManager = instances.getOrPut(context) { GameManager() }
    }
}
