/*
 * Declares a suspending load and save pair for one item type, each given a lifecycle coroutine
 * scope.
 */
package app.common.base.action

import androidx.lifecycle.LifecycleCoroutineScope

/**
 * 行为,配合协程数据加载和保存
 */
interface ScopedAction<T> {
    suspend fun load(lifecycle: LifecycleCoroutineScope): T?
    suspend fun save(lifecycle: LifecycleCoroutineScope, item: T?): Boolean
}
