/*
 * Dimmed full-screen overlay that attaches itself to the activity's content view when it is built,
 * then punches rounded see-through holes over two target views. Callers pass the targets to
 * setTargets after layout. That call stores both hole rectangles and places the inflated tip below
 * the second hole. onDraw then erases those rectangles from the dim background. A touch runs the
 * dismiss callback and removes the overlay.
 */
package com.dalsalor.yiyuan.main.chat.model.helper

import android.app.Activity
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.dalsalor.yiyuan.databinding.LayoutNewGameGuideBinding
import com.welvezo.youxiaofugdtyz01.R

import qsch.qtech.qtech.user.DensityUtils
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.DimenUtils
import qsch.qtech.sq.analytics.EventTracker

class NewGameModuleGuide(var activity: Activity, attrs: AttributeSet? = null,
                         defStyleAttr: Int = 0) : FrameLayout(activity, attrs, defStyleAttr) {

    var homeTagRect: RectF? = null
    var newGameTabRect: RectF? = null
    private var dismissCallback: (() -> Unit)? = null

    /**
     * Inflated and attached as a child on first access, which happens in setTargets; children draw
     * after onDraw, so the holes do not erase the tip.
     */
    private val tipBinding by lazy {
        LayoutNewGameGuideBinding.inflate(LayoutInflater.from(activity), this, true)
    }
    var paint = Paint()

    /**
     * Corner radius in pixels, used for both axes of each hole.
     */
    var cornerRadius = 8f

    var parentLayout: FrameLayout? = null

    init {
        // 获取最顶层的视图（通常是 Activity 的根布局）
        parentLayout = activity.findViewById(android.R.id.content)

        parentLayout?.let { frameLayout ->
            setBackgroundColor(Color.parseColor("#80000000"))
            paint.apply {
                color = ColorUtil2.getColorValue(R.color.transparent)
                isAntiAlias = true // 开启抗锯齿，使绘制的图形边缘更平滑
                // 设置画笔的混合模式为 CLEAR，用于实现镂空效果
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // CLEAR zeroes the destination pixels, so each shape drawn with this paint
                    // erases the dim background and shows what lies underneath.
                    blendMode = BlendMode.CLEAR
                } else {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                }
            }

            frameLayout.addView(this)

            // Renders into an offscreen software bitmap, so the CLEAR paint erases only this
            // view's own pixels.
            setLayerType(LAYER_TYPE_SOFTWARE, null)

            // ViewGroups skip onDraw by default; this makes sure the holes get drawn.
            setWillNotDraw(false)
        }
    }

    /**
     * Runs after the background is painted, so each rectangle cuts through the dim colour; a null
     * rectangle is simply not drawn.
     */
    override fun onDraw(canvas: Canvas?) {
        homeTagRect?.let {
            canvas?.drawRoundRect(it, cornerRadius, cornerRadius, paint)
        }
        newGameTabRect?.let {
            canvas?.drawRoundRect(it, cornerRadius, cornerRadius, paint)
        }
    }

    fun setTargets(
        homeTagTargetView: View,
        newGameTabTargetView: View,
        marginStart: Int
    ): NewGameModuleGuide {
        // Without a content view the overlay was never attached, so nothing is measured and both
        // holes stay null.
        if (parentLayout == null) return this

        val firstLocation = IntArray(2)
        // Screen position and size are only meaningful once the target has been laid out.
        homeTagTargetView.getLocationOnScreen(firstLocation)
        val firstLeft = firstLocation[0]
        val firstTop = firstLocation[1]
        val firstWidth = homeTagTargetView.width
        val firstHeight = homeTagTargetView.height

        // Shifted left by marginStart and padded 8dp on the left and top, 10dp on the right and
        // 4dp at the bottom; e.g. left 100, marginStart 20, width 50 and 3 px per dp give left 56
        // and right 160.
        homeTagRect = RectF(
            firstLeft.toFloat() - marginStart - DimenUtils.dp2px(8),
            firstTop.toFloat() - DimenUtils.dp2px(8),
            firstLeft.toFloat() - marginStart + firstWidth + DimenUtils.dp2px(10),
            (firstTop + firstHeight).toFloat() + DimenUtils.dp2px(4)
        )

        val secondLocation = IntArray(2)
        newGameTabTargetView.getLocationOnScreen(secondLocation)
        // Only the tab's vertical position is used; the hole spans the screen width, inset 6dp on
        // each side.
        val secondLeft = DimenUtils.dp2px(6)
        val secondTop = secondLocation[1]

        // Runs from 8dp above the tab's top to 34dp below it.
        newGameTabRect = RectF(
            secondLeft.toFloat(),
            secondTop.toFloat() - DimenUtils.dp2px(8),
            (DensityUtils.getScreenWidth(context) - DimenUtils.dp2px(6)).toFloat(),
            DimenUtils.dp2px(34) + secondTop.toFloat()
        )

        // 更新 tipBinding 的布局位置
        val layoutParams = tipBinding.root.layoutParams as LayoutParams
        // The tip's top margin equals the hole's bottom edge, which places the tip directly under
        // the tab highlight.
        layoutParams.setMargins(
            DimenUtils.dp2px(24), // left
            (secondTop + DimenUtils.dp2px(34)),   // top (根据需求调整)
            DimenUtils.dp2px(60), // right
            0           // bottom
        )

        return this
    }

    /**
     * Consumes every event, so nothing beneath receives touches; the first event to arrive,
     * normally ACTION_DOWN, is also tracked and runs the callback before removal.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            EventTracker.r5()
        }
        dismissCallback?.invoke()
        dismiss()
        return true
    }

    fun setDismissCallback(callBck: () -> Unit) {
        dismissCallback = callBck
    }

    /**
     * Detaches from the content view; the rectangles are kept, but the overlay is no longer shown.
     */
    fun dismiss() {
        parentLayout?.removeView(this)
    }
}
