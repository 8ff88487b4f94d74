/*
 * Measures how long a page was visible and how long it lived by watching the lifecycle it is
 * given, using SystemClock.elapsedRealtime timestamps.
 */
package com.dalsalor.yiyuan.main.helper

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PageVisibleTimer(lifecycle: Lifecycle) : LifecycleEventObserver {
    /**
     * 页面 lifecycle 对应的状态为 onResume 的时候记录时间戳
     */
    private var resumeTime:Long = 0
    /**
     * 页面 onPause 的时候对时间进行统计
     */
    private var visibleDuration:Long = 0

    /**
     * 页面创建的时候记录创建时间戳
     */
    private var createTime:Long = 0
    /**
     * 页面销毁的时候计算生命周期
     */
    private var lifetime:Long = 0

    init {
        // Registering after creation still delivers ON_CREATE at once, because the lifecycle
        // replays missed events; createTime is then the registration time.
        lifecycle.addObserver(this)
    }
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> {
                resumeTime = SystemClock.elapsedRealtime()
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Overwritten on each pause, so it holds only the last visible span: resumed at
                // 1000 ms and paused at 4000 ms gives 3000.
                visibleDuration = SystemClock.elapsedRealtime() - resumeTime
            }
            Lifecycle.Event.ON_CREATE -> {
                createTime = SystemClock.elapsedRealtime()
            }
            Lifecycle.Event.ON_DESTROY -> {
                lifetime = SystemClock.elapsedRealtime() - createTime
            }
            else -> {}
        }
    }

    /**
     * Returns 0 until ON_DESTROY has been seen.
     */
    fun getLifetime():Long = lifetime
    fun getVisibleDuration():Long = visibleDuration
}
