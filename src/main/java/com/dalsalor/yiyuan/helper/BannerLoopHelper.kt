package com.dalsalor.yiyuan.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 轮播图自动翻页：在 [scope] 中每隔 [setInterval] 毫秒执行一次 [setLoopAction] 给的动作。
 * 暂停时计时照走但不翻页；[scope] 结束时轮播随之结束。
 */
class BannerLoopHelper(private val scope: CoroutineScope) {

    private var interval = 3000L
    private var loopAction: (() -> Unit)? = null
    private var loopJob: Job? = null
    private var paused = false

    fun setInterval(millis: Long) {
        interval = millis
    }

    fun setLoopAction(action: () -> Unit) {
        loopAction = action
    }

    /** 重新开始计时：上一轮未到时的翻页被取消。 */
    fun startLoop() {
        cancelLoop()
        loopJob = scope.launch {
            while (isActive) {
                delay(interval)
                if (!paused) {
                    loopAction?.invoke()
                }
            }
        }
    }

    fun cancelLoop() {
        loopJob?.cancel()
        loopJob = null
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    fun release() {
        cancelLoop()
        loopAction = null
    }
}
