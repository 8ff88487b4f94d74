/*
 * Shows a guide overlay on the current activity. It adds itself to the activity's content frame,
 * dims that frame with a translucent black background and erases a rounded rectangle over a chosen
 * target view so the target shows through. positionTo measures the target, places the inflated tip
 * layout just below it and sets up the confirm button; the next draw then cuts the hole. Confirm
 * records a click event, reports true to the callback and removes the overlay, and touches
 * anywhere else are swallowed.
 */
package com.dalsalor.yiyuan.main.home.widget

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

import com.dalsalor.yiyuan.databinding.LayoutLevelSystemBinding
import com.welvezo.youxiaofugdtyz01.R

import qsch.qtech.sq.analytics.EventTracker
import cloud.talrolor.common.user.ext.ColorUtil2
import cloud.talrolor.common.user.ext.DimenUtils

class LevelSystemTipView internal constructor(
    activity: Activity,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(activity, attrs, defStyleAttr) {
    var activity: Activity
    private val tipBinding by lazy { LayoutLevelSystemBinding.inflate(LayoutInflater.from(this.activity), this, true) }
    private val paint = Paint()
    private var cornerRadius = 8
    private var tipX = 0f
    private var tipY = 0f
    private var targetWidth = 0f
    private var targetHeight = 0f
    private var targetRect: RectF? = null
    private var contentLayout: FrameLayout? = null
    private var callBack: ((Boolean) -> Unit)? = null

    init {
        this.activity = activity
        // If the activity has no content frame, nothing else in init runs and positionTo later
        // returns early, so the overlay is never shown.
        contentLayout = activity.findViewById(android.R.id.content)
        contentLayout?.let {
            setBackgroundColor(Color.parseColor("#80000000"))
            // 用于在半透明遮罩上挖出目标区域
            paint.color = ColorUtil2.getColorValue(R.color.transparent)
            paint.isAntiAlias = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                paint.blendMode = BlendMode.CLEAR
            } else {
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
            it.addView(this)
            // A software layer gives the CLEAR paint an off-screen buffer to erase, so the hole
            // shows the content below instead of an opaque patch.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            setWillNotDraw(false)
        }
    }

    /**
     * This runs after the background is drawn and before the children, so the hole cuts only the
     * dim layer and never the tip layout.
     */
    override fun onDraw(canvas: Canvas?) {
        targetRect?.let {
            canvas?.drawRoundRect(it, DimenUtils.dp2px(cornerRadius).toFloat(), DimenUtils.dp2px(cornerRadius).toFloat(), paint)
        }
    }

    fun positionTo(targetView: View, offset: Int = 0) = apply {
        if (contentLayout == null) return@apply
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        tipX = location[0].toFloat()
        tipY = location[1].toFloat()
        targetWidth = targetView.width.toFloat()
        targetHeight = targetView.height.toFloat()
        // 使用偏移量调整 tipX 值
        tipX -= offset

        val params = tipBinding.root.layoutParams as LayoutParams
        // 重新计算 leftMargin
        val leftMargin = (tipX - (DimenUtils.dp2px(40) - targetWidth / 2)).toInt()
        params.setMargins(
            leftMargin,
            (tipY + targetHeight).toInt() + DimenUtils.dp2px(4),
            0,
            0
        )
        // The callback is read at click time, so setCallBack only has to be called before the user
        // taps confirm.
        tipBinding.btnConfirm.setOnClickListener { EventTracker.trackLevelSystemTipClick()
            callBack?.invoke(true)
            dismiss() }
        // The target's screen bounds, shifted by offset, become the hole drawn in onDraw.
        targetRect = RectF(tipX, tipY, tipX + targetWidth, tipY + targetHeight)
    }

    fun setCallBack(callBck: (Boolean) -> Unit) {
        this.callBack = callBck
    }

    fun dismiss() {
        contentLayout?.removeView(this)
    }

    /**
     * Consuming every touch blocks the screen underneath until dismiss removes the overlay.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
