package com.dalsalor.yiyuan.flow

import androidx.lifecycle.LifecycleCoroutineScope
import app.common.base.action.ScopedAction
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class Flow(
    private val lifecycleScope: LifecycleCoroutineScope,
    tasks: List<ScopedAction<*>>
) {

    /**
     * The cast lets each load result pass back into save; a result only ever goes to the task
     * that produced it.
     */
    private val tasks = tasks as List<ScopedAction<Any>>

    fun start() {
        // 并发加载所有任务，再按任务顺序分发结果
        lifecycleScope.launch {
            // Every load starts before any save, so the loads overlap.
            val deferredLoad = tasks.map {
                async {
                    it.load(lifecycleScope)
                }
            }
            // Saving follows list order: a slow earlier load holds back later saves even if
            // those finished first.
            tasks.forEachIndexed { index, task ->
                task.save(lifecycleScope, deferredLoad[index].await())
            }
        }
    }
}
