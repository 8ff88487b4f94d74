/*
 * Queues notifications and shows them one at a time as a full-width overlay window at the top of
 * the current top activity. postNotification pushes each one into a channel, and a single
 * main-thread loop started in init takes them out in turn. For each, the loop lets the
 * interceptors veto it, builds its view through onCreateView, and keeps it on screen for
 * durationMillis. The running timer job is stored in jobs so that dismiss can end the display
 * early, and hasNotifications reads that same map.
 */
package com.dalsalor.yiyuan.manager

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.AppManager
import qsch.qtech.qtech.user.DensityUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 全局通知管理，在Activity的最上层弹出
 */
object GlobalNotificationManager {
    /**
     * Unlimited capacity, so send never suspends and posted notifications wait in arrival order.
     */
    private val channel = Channel<Notification>(Channel.UNLIMITED)
    /**
     * Holds only the timer job of the notification now on screen. The entry is added after the
     * view is attached and removed before it is detached. Keys compare by identity, since
     * Notification does not override equals.
     */
    private val jobs = ArrayMap<Notification, Job>()
    private val interceptors: ArrayList<Interceptor> = ArrayList()

    init {
        GlobalScope.launch(Dispatchers.Main) {
            while (isActive) {
                val notification = channel.receive()
                // all() returns true for an empty list and stops at the first interceptor that
                // returns true, so later interceptors are not asked. A notification dismissed
                // while still queued is dropped here.
                if (interceptors.all { !it.intercept(notification) } && !notification.dismissed) {
                    withContext(Dispatchers.Main) {
                    }
                    val activity = AppManager.getTopActivity()
                    // If the top activity is not a FragmentActivity, the notification is discarded
                    // and not retried.
                    if (activity is FragmentActivity) {
                        // The loop joins this coroutine, so the next notification is not received
                        // until this one's view has been removed.
                        activity.lifecycleScope.launch {
                            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            val params = WindowManager.LayoutParams()
                            params.type = WindowManager.LayoutParams.TYPE_APPLICATION
                            params.format = PixelFormat.TRANSPARENT
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT
                            params.width = WindowManager.LayoutParams.MATCH_PARENT
                            params.gravity = Gravity.TOP or Gravity.CENTER
                            // Not focusable and not touch modal, so key input stays with the
                            // activity and touches outside the banner reach it.
                            params.flags =
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS

                            params.windowAnimations = R.style.GlobalNotificationAnimStyle

                            val rootLayout = FrameLayout(activity)
                            rootLayout.fitsSystemWindows = true
                            val containerView = FrameLayout(activity)
                            val padding = DensityUtils.dp2px(activity, 14)
                            containerView.setPadding(padding, 0, padding, 0)
                            // The view builder gets the container as receiver and this coroutine's
                            // scope, which stays active until the view is removed.
                            containerView.addView(notification.onCreateView(containerView, notification, this))
                            rootLayout.addView(containerView)

                            windowManager.addView(rootLayout, params)
                            // Cancelling this job through dismiss ends the display before
                            // durationMillis.
                            val showingJob = launch {
                                delay(notification.durationMillis)
                            }
                            jobs[notification] = showingJob
                            try {
                                // If the activity's scope is cancelled while waiting, join throws,
                                // and the catch lets the cleanup below still run.
                                showingJob.join()
                            } catch (e: CancellationException) {
                                e.printStackTrace()
                            }
                            jobs.remove(notification)
                            try {
                                windowManager.removeViewImmediate(rootLayout)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }.join()
                    }
                }
            }
        }
    }

    @Synchronized
    fun postNotification(notification: Notification) {
        GlobalScope.launch(Dispatchers.Main) {
            channel.send(notification)
        }
    }

    fun addInterceptor(interceptor: Interceptor) =
        interceptors.add(interceptor)

    fun removeInterceptor(interceptor: Interceptor) =
        interceptors.remove(interceptor)

    /**
     * True only while a notification is on screen; queued ones are not counted.
     */
    fun hasNotifications() =
        jobs.size > 0

    /**
     * Returning true suppresses the notification.
     */
    fun interface Interceptor {
        fun intercept(notification: Notification): Boolean
    }

    class Notification(
        val durationMillis: Long,
        val tag: Any? = null,
        val onCreateView: ViewGroup.(notification: Notification, coroutineScope: CoroutineScope) -> View
    ) {

        var dismissed = false

        /**
         * Before display, the flag makes the receive loop skip it; during display, cancelling its
         * timer removes the view.
         */
        fun dismiss() {
            dismissed = true
            jobs[this]?.cancel()
        }
    }

}
