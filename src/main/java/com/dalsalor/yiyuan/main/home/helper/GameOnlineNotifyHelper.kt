/*
 * Shows a reservation popup as a view added directly to the activity's window, once global
 * notifications have cleared. showFloatOnlineGame runs in the activity's lifecycle coroutine. It
 * waits until no global notification is pending, optionally waits 3 s more, adds the view and
 * attaches the drag handler, then waits 10 s. setDragListener moves the view sideways and calls
 * snapToEdge on release, which slides the view to the left edge or off the right. The local
 * windowManager is cleared after each removal, so the tap, drag-out, timeout and cancellation
 * paths never remove the view twice.
 */
package com.dalsalor.yiyuan.main.home.helper

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import base.core.track.report.reportJumpClick
import base.core.track.report.reportJumpExpose
import cloud.talrolor.common.user.ext.DimenUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import qsch.qtech.qtech.user.DensityUtils
import com.dalsalor.yiyuan.bean.main.PopReserveBean
import com.dalsalor.yiyuan.databinding.FloatViewOnlineGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.GlobalNotificationManager
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Used through the lazily created singleton instance. It keeps no per-popup state; each popup
 * lives in the locals of one showFloatOnlineGame call.
 */
class GameOnlineNotifyHelper {

    companion object {
        @JvmStatic
        val instance: GameOnlineNotifyHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GameOnlineNotifyHelper() }
    }

    /**
     * An 8 dp inset, used both as the window's x offset and as the container's left and right
     * padding.
     */
    private val spaceStart by lazy { DimenUtils.dp2px(8) }

    @SuppressLint("ClickableViewAccessibility")
    private fun setDragListener(scope: CoroutineScope, floatView: View, removeCallBack: () -> Unit){
        var lastX = 0f
        floatView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> lastX = event.rawX
                MotionEvent.ACTION_MOVE -> {
                    // 位移按整数像素计算
                    val deltaX = (event.rawX - lastX).toInt()
                    // deltaX is cut to whole pixels while lastX keeps the raw position, so a 10.7
                    // px move shifts the view 10 px and the 0.7 is lost.
                    floatView.x += deltaX
                    lastX = event.rawX
                }
                MotionEvent.ACTION_UP -> {
                    snapToEdge(scope, floatView, removeCallBack)
                }
            }
            // Consuming every event keeps the MOVE and UP events of the gesture coming to this
            // listener.
            true
        }
    }

    private fun snapToEdge(scope: CoroutineScope, floatView: View, removeCallBack: () -> Unit){
        val screenWidth = DensityUtils.getScreenWidth(floatView.context)
        // Integer half width: on a 1080 px screen, x 600 snaps right to 1080 (fully off screen),
        // while x 300 snaps back to 0.
        val isRightSide = floatView.x > screenWidth / 2
        val targetX = if (isRightSide) { screenWidth.toFloat() } else { 0f }

        val animator = ValueAnimator.ofFloat(floatView.x, targetX).apply {
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                // Once the lifecycle scope is cancelled, frames no longer move the view.
                if (!scope.isActive) return@addUpdateListener
                floatView.x = it.animatedValue as Float
                // 当滑出路径完成时移除视图
                if (isRightSide && floatView.x == targetX) {
                    // Only the right-side slide is removed. The animator's last frame equals its
                    // end value, so the check passes on that frame. A left snap leaves the view
                    // showing.
                    cancel()
                    // 滑出动画完成，移除视图
                    removeCallBack.invoke()
                }
            }
        }
        animator.start()
    }

    fun showFloatOnlineGame(act:Context, popReserveBean: PopReserveBean, delayShow:Boolean, nextCallBack: () -> Unit){
        var job: Job? = null
        // If act is not a LifecycleOwner, nothing is launched and nothing shows. The job is kept
        // so the tap and drag callbacks can cancel the coroutine that created them.
        job = (act as? LifecycleOwner)?.lifecycleScope?.launch {
            if(!isActive) return@launch
            // Checks again every 5 s while global notifications exist, so this popup waits for
            // them.
            while (GlobalNotificationManager.hasNotifications()) { delay(5000) }
            if (delayShow) { delay(3000) }
            if(!isActive) return@launch

            //如果仍显示，则显示悬浮球，创建WindowManager
            var windowManager: WindowManager? = act.getSystemService(Context.WINDOW_SERVICE) as WindowManager?

            //创建布局参数
            val params = WindowManager.LayoutParams()
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION
            // Not focusable, so key input still goes to the activity underneath.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            params.format = PixelFormat.RGBA_8888

            //设置布局宽高和位置
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.START or Gravity.TOP
            params.x = spaceStart
            params.y = DimenUtils.dp2px(16)

            val floatView = FrameLayout(act)
            val layoutParams =  FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            floatView.layoutParams = layoutParams

            floatView.setPadding(spaceStart,0 ,spaceStart,0)
            //悬浮球布局
            val binding = FloatViewOnlineGameBinding.inflate(LayoutInflater.from(act))
            binding.root.clipToOutline = true
            val popupContent = popReserveBean.popupContent
            binding.contentText.text = popupContent
            binding.actionView.setOnClickListener {
                when(popReserveBean.jumpType){
                    2 -> {
                        // For jumpType 2, jumpUrl is read as a numeric game id. A non-numeric
                        // value means the tap only dismisses.
                        popReserveBean.jumpUrl.toIntOrNull()?.let {
                            GameInfoActivity.jump(act, it, TrackData.newListTrackBuilder().build())
                            reportJumpClick(popReserveBean.jumpUrl)
                        }
                    }
                    3 -> WebActivity.jump(act, popReserveBean.jumpUrl)
                }

                //remove之后，把局部变量指向置为null，解绑定
                windowManager?.removeView(floatView)
                // A tap dismisses the popup without calling nextCallBack.
                windowManager = null
                job?.cancel()
            }
            floatView.addView(binding.root)

            if (popReserveBean.jumpType == 2) {
                reportJumpExpose(popReserveBean.jumpUrl)
            }
            //将悬浮球布局添加到WindowManager
            windowManager?.addView(floatView, params)

            //设置拖动监听
            setDragListener(this, floatView){
                // Drag-out path: the view is removed, the timeout is cancelled and the caller
                // moves on to its next item.
                windowManager?.removeView(floatView)
                windowManager = null
                job?.cancel()
                nextCallBack()
            }
            //10s未操作自动关闭加下一条开关
            try {
                delay(10 * 1000)
            } finally {
                // Also reached on cancellation (lifecycle end, tap or drag-out). Only a
                // windowManager that is still set, as on lifecycle end, leads to a removal here.
                if (!isActive) {
                    windowManager?.removeView(floatView)
                    windowManager = null
                }
            }
            if(!isActive) return@launch
            windowManager?.removeView(floatView)
            windowManager = null
            // Timeout path: after 10 s untouched, the view is removed and the caller moves on to
            // its next item.
            nextCallBack()

        }

    }
}
