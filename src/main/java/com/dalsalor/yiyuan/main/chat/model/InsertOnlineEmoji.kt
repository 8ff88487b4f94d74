/*
 * Forwards a chosen online emoji bean to ChartInputModel.insertEmojiFrom for the owning input
 * model.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean

import kotlin.jvm.internal.Lambda

class InsertOnlineEmoji(private val owner: ChartInputModel) : Lambda<Unit>(1), (OnLineEmojiDetailBean) -> Unit {
    override fun invoke(it: OnLineEmojiDetailBean) {
        ChartInputModel.insertEmojiFrom(owner, it)
    }
}
