package cloud.talrolor.common.user.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 统一管理应用内的协程作用域
 */
object ScopeHolder {
    /**
     * 应用生命周期级别的协程作用域
     */
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main
    )

    // 仅创建，未对外暴露
    private val scopeIO = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )
}
