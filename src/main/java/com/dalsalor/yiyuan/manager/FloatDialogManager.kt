/*
 * Shows one draggable view as a window over the current activity and moves it to each activity
 * that resumes. `show` adds the view through the context's WindowManager, keeps weak references to
 * the view and the manager, and registers lifecycle callbacks. On each resume the view is removed
 * and added again with the resumed activity as its context. A drag moves the view vertically and
 * keeps it at the left edge. A press released within 200 ms goes to the callback. When
 * `ActivityLifecycleManager` reports no started activity, `dismiss` removes the view.
 */
package com.dalsalor.yiyuan.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import qsch.qtech.qtech.user.DensityUtils
import com.dalsalor.yiyuan.app.BTApp
import java.lang.ref.WeakReference

class FloatDialogManager private constructor() {
    companion object {
        private val lazyInstance = lazy { FloatDialogManager() }

        fun getInstance() = lazyInstance.value
    }

    /**
     * A weak reference, so this singleton does not keep the view or its activity alive. If the
     * view is collected, both resume handling and `dismiss` do nothing.
     */
    private var floatViewRef: WeakReference<View>? = null
    private var windowManagerRef: WeakReference<WindowManager>? = null
    /**
     * Time of the last ACTION_DOWN, used to tell a click apart from a long press.
     */
    private var lastTouchTime: Long = 0
    /**
     * Kept so that after an activity change the view can be added again with the same click
     * handler.
     */
    private var touchCallback: ((event: MotionEvent) -> Any?)? = null
    /**
     * Only one set of callbacks is registered; each `show` replaces it.
     */
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    /**
     * Returns false so the view's own touch handling still runs after this listener.
     */
    private fun handleTouch(
        layoutParams: WindowManager.LayoutParams,
        floatView: View,
        wm: WindowManager,
        floatDialogManager: FloatDialogManager,
        callback: ((event: MotionEvent) -> Any?)?,
        view: View,
        event: MotionEvent
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                floatDialogManager.lastTouchTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_MOVE -> {
                layoutParams.x = 0
                // Centres the view on the finger, measured below the status bar. Example: rawY
                // 800, view height 100 and status bar 60 give y = 800 - 50 - 60 = 690.
                layoutParams.y = event.rawY.toInt() - floatView.measuredHeight / 2 - BTApp.getStatusBarHeight(floatView.context)
                wm.updateViewLayout(floatView, layoutParams)
            }

            MotionEvent.ACTION_UP -> {
                // A release within 200 ms of the press counts as a click
                val time = System.currentTimeMillis() - floatDialogManager.lastTouchTime
                // Only the time between press and release is checked, not movement. Example: down
                // at 1000 ms and up at 1150 ms gives 150, which counts as a click even after a
                // short drag.
                if (time < 200) {
                    callback?.invoke(event)
                }
            }
        }
        return false
    }

    private fun addFloatView(context: Context, floatView: View, callback: ((event: MotionEvent) -> Any?)?) {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.apply {
            // A TYPE_APPLICATION window is attached to the activity whose WindowManager adds it.
            // That is why the view must be added again when another activity resumes.
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            // The window takes no focus, so key input still reaches the activity underneath.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            format = PixelFormat.RGBA_8888
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP or Gravity.LEFT
            y = DensityUtils.getScreenHeight(context) / 2
        }
        wm.addView(floatView, layoutParams)
        windowManagerRef = WeakReference(wm)
        // The listener is set again on each add, so it captures that add's layoutParams and
        // WindowManager.
        floatView.setOnTouchListener { view, event ->
            handleTouch(layoutParams, floatView, wm, this, callback, view, event)
        }
    }

    fun show(context: Context, view: View, callback: ((event: MotionEvent) -> Any?)?) {
        addFloatView(context, view, callback)
        floatViewRef = WeakReference(view)
        touchCallback = callback
        observerActivityLifecycle()
    }

    fun dismiss() {
        // The references are cleared before the view is removed, so a later resume finds nothing
        // and does not add it back.
        floatViewRef?.get()?.let {
            floatViewRef?.clear()
            windowManagerRef?.clear()
            // Uses the view's own context, so the WindowManager is the one that added it.
            val wm = it.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            wm?.removeView(it)
        }
    }

    private fun observerActivityLifecycle() {
        // Unregisters the callbacks from an earlier `show` so they do not stack.
        activityLifecycleCallbacks?.let { BTApp.getInstances().unregisterActivityLifecycleCallbacks(it) }
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                floatViewRef?.get()?.let { floatView ->
                    windowManagerRef?.get()?.let { wm ->
                        // 使浮层的添加、移除过程在同一个Activity.onResume方法中
                        if (floatView.isAttachedToWindow) {
                            // Synchronous removal detaches the view right away, so the parent
                            // check below sees null and the view is added back in the same
                            // onResume.
                            wm.removeViewImmediate(floatView)
                        }
                        if (floatView.parent == null) {
                            addFloatView(activity, floatView, touchCallback)
                        }
                    }
                }

            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        activityLifecycleCallbacks = callbacks
        BTApp.getInstances().registerActivityLifecycleCallbacks(callbacks)

        // Remove the float view once the app has no started activity
        val data = ActivityLifecycleManager.getInstance().startedState
        // `observeForever` needs no LifecycleOwner. This observer removes itself on the first
        // false value and then calls `dismiss`.
        data.observeForever(object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (!value) {
                    data.removeObserver(this)
                    dismiss()
                }
            }
        })
    }
}
