/*
 * Numeric codes for two shortcut-guide popups: the first guide and the repeat reminder.
 */
package com.game.sdk.bean

enum class TipType(val type: Int) {
    /**
     * 引导首页弹窗
     */
    TIP_SHORT_CUT_GUIDE_BG(1),

    /**
     * 再次提示弹窗
     */
    TIP_SHORT_CUT_GUIDE_AGAIN(2)
}
