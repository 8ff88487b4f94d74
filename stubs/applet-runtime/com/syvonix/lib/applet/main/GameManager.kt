// Stand-in for the runtime's GameManager: the mini-game side of an open applet (its config as the game sent it, and
// its sub-package loader, b(), and its main canvas).
package com.syvonix.lib.applet.main

import android.content.Context
import com.syvonix.lib.applet.g.h.a
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DView

class GameManager private constructor(private val context: Context) {
    var gameConfig: String? = null
        private set
    var serviceReady = false
        private set
    var prepared = false
        private set

    private val subpackageLoader by lazy {
        a((context as FinAppHomeActivity).finAppletContainer.getContainerRuntime().getPackageHelper())
    }

    fun prepare() { prepared = true }
    fun updateGameConfig(config: String) { gameConfig = config }
    fun notifyServiceReady() { serviceReady = true }
    fun b(): a = subpackageLoader

    /** The game's main (on-screen) canvas, made on first use. */
    fun mainCanvas(): Any = mainCanvas

    private val mainCanvas by lazy { Canvas2DView(context) }

    companion object {
        private val instances = HashMap<Context, GameManager>()

        @JvmStatic
        fun getInstance(context: Context): GameManager = instances.getOrPut(context) { GameManager(context) }
    }
}
