/*
 * Measures how long its lifecycle owner has spent paused, adding each pause-to-resume interval to
 * pauseTime.
 */
package com.dalsalor.yiyuan.main.web

import android.os.SystemClock

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PagePauseLifecycleObserver: DefaultLifecycleObserver {

    private var isHiding = false
    private var pauseStartTime = 0L
    private var pauseTime = 0L

    /**
     * Includes a pause still in progress: with 3000 ms stored and a pause that began at 10000 ms,
     * a call at 12000 ms returns 5000.
     */
    fun getPauseTime(): Long {
        return pauseTime + if (isHiding) SystemClock.elapsedRealtime() - pauseStartTime else 0L
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Without this check, a resume with no earlier pause would add all the time since
        // pauseStartTime's initial zero.
        if(isHiding){
            pauseTime += SystemClock.elapsedRealtime() - pauseStartTime
        }
        isHiding = false
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isHiding = true
        pauseStartTime = SystemClock.elapsedRealtime()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }



}
