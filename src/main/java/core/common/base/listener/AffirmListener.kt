package core.common.base.listener

/**
 * 确认类弹窗的回调：onFirstAction 为取消（或失败），onSecondAction 为确认完成。
 */
interface AffirmListener {
    fun onFirstAction()

    fun onSecondAction()
}
