/*
 * Forwards each Int from a kit item click to ChartInputModel.clickKitItem, along with the owning
 * input model.
 */
package com.dalsalor.yiyuan.main.chat.model

import kotlin.jvm.internal.Lambda

class ClickKitItem(private val owner: ChartInputModel) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(it: Int) {
        ChartInputModel.clickKitItem(owner, it)
    }
}
