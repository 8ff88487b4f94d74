package com.dalsalor.yiyuan.utils.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 在 [scope] 中启动协程，用 collectLatest 收集 Flow。
 * 每收到一个值，就在该协程的作用域中执行 [action]。
 */
inline fun <T> Flow<T>.collectAtLaunch(
    scope: CoroutineScope,
    noinline action: suspend CoroutineScope.(T) -> Unit
) {
    scope.launch {
        // collectLatest cancels an unfinished action when a newer value arrives, so action may
        // stop at any suspension point.
        collectLatest { value ->
            action(this@launch, value)
        }
    }
}

/**
 * 在 [owner] 的 lifecycleScope 中启动协程。Lifecycle 处于 [minActiveState] 或更高状态时，
 * 用 collectLatest 收集 Flow，每收到一个值都执行 [action]。
 *
 * 收集由 [yyRepeatOnLifecycle] 驱动，[action] 在它提供的协程作用域中执行。
 *
 * @param owner 提供 Lifecycle 和启动协程所用的 lifecycleScope。
 * @param minActiveState 开始收集所需的最低状态，默认为 [Lifecycle.State.STARTED]。
 */
inline fun <T> Flow<T>.collectAtStarted(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    noinline action: suspend CoroutineScope.(T) -> Unit
) {
    // lifecycleScope is cancelled on destroy, which ends collection.
    owner.lifecycleScope.launch {
        owner.lifecycle.yyRepeatOnLifecycle(minActiveState) {
            collectLatest {
                // action gets the yyRepeatOnLifecycle block's scope, not lifecycleScope, so its
                // child coroutines end with that block.
                action(this@yyRepeatOnLifecycle, it)
            }
        }
    }
}
