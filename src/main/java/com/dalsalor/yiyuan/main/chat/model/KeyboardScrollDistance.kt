/*
 * Returns the keyboard height minus the owner's scroll offset. For example, a height of 800 and an
 * offset of 120 give 680.
 */
package com.dalsalor.yiyuan.main.chat.model

import kotlin.jvm.internal.Lambda

class KeyboardScrollDistance(private val owner: ChartInputModel) : Lambda<Int>(1),
    Function1<Int, Int> {
    override fun invoke(keyboardHeight: Int): Int {
        return keyboardHeight - ChartInputModel.getScrollOffset(owner)
    }
}
