/*
 * Listener for the three outcomes of a user prompt: confirm, reject or close.
 */
package app.common.base.ui.callback

interface ActionCallback {
    /**
     * 用户确定
     */
    fun onConfirm()

    /**
     * 拒绝按钮
     */
    fun onReject()

    /**
     * 关闭按钮
     */
    fun onClose()
}
