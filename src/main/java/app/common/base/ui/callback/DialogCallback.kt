package app.common.base.ui.callback

/**
 * dialog的正常状态 与被关闭的回调
 */
interface DialogCallback {

    /**
     * dialog显示
     */
    fun onShow()

    /**
     * 关闭对话框
     */
    fun close()

    /**
     * dialog 被隐藏的回调方法
     */
    fun onDismiss()

    /**
     * 点击事件
     */
    fun onClick()
}
