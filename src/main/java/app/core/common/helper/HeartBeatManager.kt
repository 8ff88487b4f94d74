/*
 * Sends an empty heartbeat request to the server about every five minutes while a user is logged
 * in. start creates a Timer that runs HeartBeatTask at once and then repeats. The running flag
 * stops a second start from scheduling twice. stop cancels both the task and the timer.
 */
package app.core.common.helper

import android.annotation.SuppressLint
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import app.core.logic.web.ApiResponse2
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.SessionUtils
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

object HeartBeatManager {

    private var timer: Timer? = null
    private var task: TimerTask? = null
    private var running = false

    fun start() {
        // If no user is logged in, start returns without scheduling anything.
        if (!SessionUtils.ensureLoggedIn()) {
            return
        }
        if (running) return

        // A cancelled Timer cannot be reused, so each start after stop creates a new one.
        timer = Timer()
        val heartBeatTask = HeartBeatTask()
        task = heartBeatTask

        // Timer.schedule with a period uses fixed delay: the first run is at 0 ms, and later runs
        // are 300000 ms after the previous one.
        timer?.schedule(heartBeatTask, 0, 5 * 60 * 1000) // 5分钟执行一次
        running = true
    }

    fun stop() {
        running = false
        task?.cancel()
        timer?.cancel()
    }

    @SuppressLint("CheckResult")
    private fun sendHeartBeat() {

        BTApp.getInstances().httpServer
            .postHeartBeat(BasePresenter.buildPostBody(HashMap<String, Any>()))
            .subscribe(
                { response -> onHeartBeatResponse(response) },
                { error -> onHeartBeatError(error) })

    }
    /**
     * 获取接口数据出错（网络问题服务器数据问题）
     */
    private fun onHeartBeatError(e: Throwable) {
        // Failures are only logged; the next scheduled beat still runs.
        Logger2.error("postHeartBeatRequest", e.message)
    }

    private fun onHeartBeatResponse(response: ApiResponse2) {

    }

    /**
     * 心跳定时器
     */
    private class HeartBeatTask : TimerTask() {
        override fun run() {
            // Runs on the Timer's own background thread, not the main thread.
            sendHeartBeat()
        }
    }
}
