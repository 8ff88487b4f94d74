package cloud.talrolor.common.user.scope

import stch.sq.extends_
import stch.sq.instanceof_
import stch.sq.q0

/**
 * 统一管理应用内的协程作用域
 */
object ScopeHolder {
    /**
     * 应用生命周期级别的协程作用域
     */
    val scope = extends_.sq(
        q0.sqtech() + instanceof_.sqtech()
    )

    // 仅创建，未对外暴露
    private val scopeIO = extends_.sq(
        q0.sqtech() + instanceof_.qtech()
    )
}
