/*
 * Contract for a component that may consume a back press itself.
 */
package app.common.base.ui.backpress

interface BackPressHandler {

    /**
     * 返回 true，则表示已处理返回键事件
     */
    fun onBackPressed(): Boolean
}
