/*
 * Runs a command repeatedly at a fixed rate and stops after a planned number of runs. schedule
 * wraps the command in a RepeatTask that shares one AtomicLong counter. Each run bumps the counter
 * and hands the new count and the executor to the command. Once the count reaches count, it shuts
 * the executor down and fires onFinish, posting both to the main thread when postOnMain is set.
 */
package app.ui.this_

import com.syvonix.lib.applet.utils.MainThreadHandler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/** 用于fixed rate方式延时任务
 * @param command 具体运行内容
 * @param onFinish 运行完成回调，postOnMain 为 true 时运行在 main thread
 * @param count 计划运行次数
 * @param initialDelay 初始延时
 * @param period 每次运行间隔
 * @param unit 时间单位 (默认 ms)
 */
object FixedRateScheduler {
    fun schedule(
        command: (Long, ScheduledExecutorService) -> Unit,
        onFinish: (() -> Unit)?,
        count: Long,
        initialDelay: Long,
        period: Long,
        unit: TimeUnit = TimeUnit.MILLISECONDS,
        postOnMain: Boolean = false,
        executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    ): ScheduledExecutorService {
        // Created fresh for each schedule call and starting at 0, so the first run sees 1.
        val executionCount = AtomicLong(0)
        executor.scheduleAtFixedRate(
            RepeatTask(
                executionCount, postOnMain, command, executor, count, onFinish
            ), initialDelay, period, unit
        )
        return executor
    }

    class RepeatTask constructor(
        private val executionCount: AtomicLong,
        private val postOnMain: Boolean,
        private val command: (Long, ScheduledExecutorService) -> Unit,
        private val scheduledExecutor: ScheduledExecutorService,
        private val count: Long,
        private val onFinish: (() -> Unit)?
    ) : Runnable {
        override fun run() {
            executionCount.incrementAndGet()
            if (postOnMain) {
                MainThreadHandler.getHandler().post {
                    command(executionCount.get(), scheduledExecutor)
                }
            } else {
                command(executionCount.get(), scheduledExecutor)
            }
            // With count 3, the third run triggers shutdown; a count of 0 or less stops after the
            // first run. Shutting down a caller-supplied executor also affects every other task on
            // it.
            if (executionCount.get() >= count) {
                scheduledExecutor.shutdown()
                onFinish?.let { if (postOnMain) MainThreadHandler.getHandler().post { it() } else it() }
            }
        }

    }
}
