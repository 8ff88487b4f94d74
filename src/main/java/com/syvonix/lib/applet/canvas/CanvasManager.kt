/*
 * Keeps a pool of V8Canvas instances for a FinAppHomeActivity. Canvases with an id are held in a
 * weakly keyed map under that id, and those with an empty id wait in a list until registerCanvas
 * moves them into the map. Every method that changes the pools is synchronized, and a lifecycle
 * listener added at construction empties both pools in onDestroy.
 */
package com.syvonix.lib.applet.canvas

import app.applet.engine.core.canvas.bridge.V8Canvas
import app.applet.engine.core.lifecycle.LifecycleListener
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.utils.InstanceHolder
import java.util.LinkedList
import java.util.WeakHashMap

/**
 * Canvas 管理池
 */
class CanvasManager private constructor(activity: FinAppHomeActivity) {

    companion object {
        private val managerHolder = lazy {
            InstanceHolder<CanvasManager>()
        }

        fun holder() = managerHolder.value

        /**
         * Looks the manager up in the shared holder with the activity, and supplies the
         * constructor call as the factory for a new manager.
         */
        fun getInstance(activity: FinAppHomeActivity) = holder()
            .getInstance(activity) { CanvasManager(activity) }
    }

    private val unnamedCanvas = lazy {
        LinkedList<V8Canvas>()
    }
    private val canvasMap = lazy {
        WeakHashMap<String, V8Canvas>()
    }

    init {
        activity.lifecycleRegistry.addListener(object : LifecycleListener{
            override fun onDestroy() {
                clearAll()
            }
        })
    }

    @Synchronized
    private fun clearAll() {
        canvasMap.value.clear()
        unnamedCanvas.value.clear()
    }

    /**
     * 初始化时注册 Canvas
     */
    @Synchronized
    fun registerCanvas(v8Canvas: V8Canvas) {
        // An empty id is ignored, and an id already in the map keeps its first canvas. Otherwise
        // the canvas goes into the map and is taken out of the unnamed list.
        if (v8Canvas.canvasId.isEmpty()) return
        if (canvasMap.value.containsKey(v8Canvas.canvasId)) return
        canvasMap.value[v8Canvas.canvasId] = v8Canvas
        unnamedCanvas.value.remove(v8Canvas)
    }

    /**
     * 注册到缓存
     */
    @Synchronized
    fun addCanvas(v8Canvas: V8Canvas) {
        // An unnamed canvas is added to the list only once. A named canvas overwrites any entry
        // for its id, which registerCanvas does not do.
        if (v8Canvas.canvasId.isEmpty()) {
            if (!unnamedCanvas.value.contains(v8Canvas)) {
                unnamedCanvas.value.add(v8Canvas)
            }
        } else {
            canvasMap.value[v8Canvas.canvasId] = v8Canvas
        }
    }

    /**
     * 从缓存移除
     */
    @Synchronized
    fun removeCanvas(v8Canvas: V8Canvas) {
        canvasMap.value.remove(v8Canvas.canvasId)
        unnamedCanvas.value.remove(v8Canvas)
    }

}
