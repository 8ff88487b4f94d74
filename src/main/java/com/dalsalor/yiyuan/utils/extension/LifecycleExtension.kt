package com.dalsalor.yiyuan.utils.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Lifecycle 处于 [state] 或更高状态时执行 [block]，低于该状态时取消，再次进入时重新执行；
 * Lifecycle 销毁后返回。
 */
suspend fun Lifecycle.yyRepeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    repeatOnLifecycle(state, block)
}
