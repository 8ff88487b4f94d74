/*
 * Creates, tracks and releases the canvases of one FinAppHomeActivity, with one manager per
 * activity through obtain. Plain pages get a Canvas2DView per id in canvasMap, while game
 * containers go through getGameCanvas, whose objects live in gameCanvasMap. Both maps are cleared
 * when the activity's lifecycle reports onDestroy.
 */
package com.syvonix.lib.applet.page.components.canvas

import android.view.View
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.GameManager
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DView
import com.syvonix.lib.applet.page.components.canvas.offscreen.OffScreenCanvasV8
import app.ui.this_.AppInstanceCache
import app.applet.engine.core.lifecycle.LifecycleListener

class CanvasManager(val activity: FinAppHomeActivity) {

    private val canvasMap = HashMap<String, View>()
    /**
     * Typed Any because its entries are either the game's main View or OffScreenCanvasV8 objects.
     */
    private val gameCanvasMap = HashMap<String, Any>()

    companion object {
        const val TAG = "CanvasManager"

        private val canvasManagerCache = HashMap<String, CanvasManager>()

        fun obtain(activity: FinAppHomeActivity): CanvasManager {
            // Managers are kept in canvasManagerCache, and AppInstanceCache looks one up or
            // creates it for the given activity.
            return AppInstanceCache.getOrCreate(activity, canvasManagerCache) {
                CanvasManager(it)
            }
        }
    }

    init {
        activity.lifecycleRegistry.addListener(object : LifecycleListener {
            override fun onDestroy() {
                canvasMap.clear()
                gameCanvasMap.clear()
            }
        })
    }

    // The first game canvas is the on-screen view; any further ones are offscreen canvases.
    private fun getGameCanvas(canvasId: String): Any {
        // Example: the first call with "a" returns the main canvas tagged "a"; "b" then gets a new
        // offscreen canvas, and asking for "a" or "b" again returns the stored object.
        return if (gameCanvasMap.isEmpty()) {
            (GameManager.getInstance(activity).mainCanvas() as View).apply {
                this.tag = canvasId
            }
        } else {
            if (gameCanvasMap.containsKey(canvasId)) {
                gameCanvasMap[canvasId]!!
            } else {
                OffScreenCanvasV8(canvasId, activity)
            }
        }.also {
            // Storing every result is what makes later calls see a non-empty map and reuse their
            // entries.
            gameCanvasMap[canvasId] = it
        }
    }

    fun createCanvas(canvasId: String, type: String?): View {
        FLog.d(TAG, "createCanvas canvasId=$canvasId type=$type")
        if ("webgl".equals(type, true)) {
            TODO("createCanvas for webgl is not supported yet")
        } else {
            val canvas = Canvas2DView(activity)
            canvas.tag = canvasId
            canvasMap[canvasId] = canvas
            return canvas
        }
    }

    fun destroyCanvas(canvasId: String) {
        // Unknown ids are ignored, and a removed 2D view has its context released.
        canvasMap.remove(canvasId)?.let {
            if (it is Canvas2DView) {
                it.canvasContext.release()
            }
        }
    }

    fun getCanvas(canvasId: String): Any {
        // Game containers resolve through getGameCanvas. Otherwise the id must already exist in
        // canvasMap, because the non-null assertion throws on a missing entry.
        return if (activity.finAppletContainer.isGame()) {
            getGameCanvas(canvasId)
        } else {
            FLog.d(TAG, "getCanvas canvasId=$canvasId")
            canvasMap[canvasId]!! as ICanvas
        }
    }

}
