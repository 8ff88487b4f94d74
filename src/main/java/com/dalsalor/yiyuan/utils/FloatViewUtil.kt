/*
 * Shows one view as a floating application window that the user can drag, snaps it to the nearer
 * side when released, and reports short taps to a listener. showFloatView sets up the window and
 * installs the touch handler. The drag code and snapToEdge both move the window through
 * updateViewLayout. removeFloatView clears floatView and windowManager, after which touch setup
 * does nothing.
 */
package com.dalsalor.yiyuan.utils

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.dalsalor.yiyuan.app.BTApp
import qsch.qtech.qtech.user.DensityUtils

class FloatViewUtil {
    companion object {
        /**
         * A single shared instance is created under a lock on the first getInstance call, so every
         * caller works on the same floatView.
         */
        private val instance: Lazy<FloatViewUtil> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FloatViewUtil()
        }

        fun getInstance(): FloatViewUtil = instance.value
    }

    interface FloatClickListener {
        /**
         * 点击监听
         */
        fun onFloatClick()
    }

    private var floatView: View? = null
    private var windowManager: WindowManager? = null
    private lateinit var lp: WindowManager.LayoutParams
    private var floatClickListener: FloatClickListener? = null

    private var touchDownTime: Long = 0 // 记录触摸按下的时间

    /**
     * 显示悬浮窗口
     */
    fun showFloatView(view: View, context: Context) {
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        lp = WindowManager.LayoutParams()
        // 设置LayoutParam
        lp.apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            // Touches outside the window pass to the windows behind it, and the window never takes
            // key focus.
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            gravity = Gravity.START or Gravity.TOP
            x = DensityUtils.dp2px(context, 17)
            format = PixelFormat.RGBA_8888
            // The window starts 17 dp from the left and 219 dp above the bottom of the screen
            // height that DensityUtils reports.
            y = DensityUtils.getScreenHeight(context) - DensityUtils.dp2px(context, 219)
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // A previous float view is removed first, so this object keeps only its latest view in the
        // window.
        if (floatView != null) {
            windowManager?.removeView(floatView)
        }
        floatView = view

        // 添加floatView
        if (floatView?.parent != null) {
            throw RuntimeException("悬浮视图已存放父ViewGroup")
        } else {
            windowManager?.addView(floatView, lp)
            setupTouchListener() // 设置触摸监听器
        }
    }

    /**
     * 设置点击事件监听
     */
    fun setFloatClickListener(floatClickListener: FloatClickListener) {
        this.floatClickListener = floatClickListener
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupTouchListener() {
        if (floatView == null || windowManager == null) {
            return
        }
        floatView!!.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownTime = System.currentTimeMillis()
                }

                // Every release snaps the window to an edge, taps included. A release within 200
                // ms of the press, such as down at 1000 and up at 1150, also fires the listener.
                MotionEvent.ACTION_UP -> {
                    snapToEdge()

                    // 按下到抬起的时间很短，视为点击事件
                    if (System.currentTimeMillis() - touchDownTime < 200) {
                        floatClickListener?.onFloatClick()
                    }
                }

                // Centres the window on the finger: rawX 500 with a 120 px wide view gives x 440.
                // The y value also subtracts BTApp.getStatusBarHeight.
                MotionEvent.ACTION_MOVE -> {
                    // 跟随手指移动
                    lp.x =
                        (event.rawX.toInt() - (floatView?.measuredWidth!! / 2)) // 悬浮窗口中心位于当前触摸位置
                    lp.y =
                        (event.rawY.toInt() - (floatView?.measuredHeight!! / 2)) - BTApp.getStatusBarHeight(
                            floatView?.context!!
                        )
                    // 更新悬浮位置
                    windowManager!!.updateViewLayout(floatView, lp)
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            false
        } // 触摸监听器
    }

    fun snapToEdge() {
        val layoutParams = floatView?.layoutParams as WindowManager.LayoutParams
        // On a 1080 px wide screen the midpoint is 540, so x 300 animates to 0 and x 600 animates
        // to 1080.
        val screenWidth = DensityUtils.getScreenWidth(floatView?.context) / 2 // 获取屏幕宽度的一半来决定智能停靠在哪一边
        val targetX =
            if (layoutParams.x < screenWidth) 0 else DensityUtils.getScreenWidth(floatView?.context) // 目标停靠位置

        val animator = ValueAnimator.ofInt(layoutParams.x, targetX)
        animator.addUpdateListener { animation ->
            val lp = layoutParams
            lp.x = animation.animatedValue as Int // 更新视图位置
            windowManager?.updateViewLayout(floatView, lp)
        }

        // The slide starts 200 ms after release, and each animated value is written back through
        // updateViewLayout.
        animator.startDelay = 200
        animator.start() // 启动动画执行智能停靠
    }

    /**
     * 移除悬浮窗口
     */
    fun removeFloatView() {
        // Clearing both fields makes later setupTouchListener calls return early until
        // showFloatView runs again.
        if (floatView != null) {
            windowManager?.removeView(floatView)
        }
        floatView = null
        windowManager = null
    }
}
