/*
 * Predicate that reports whether a message with the same uuid is already in the model's items, so
 * duplicates can be dropped.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.netease.nimlib.sdk.msg.model.IMMessage

internal class MessageDuplicateCheck(private val model: ChartReceiverModel) : (IMMessage) -> Boolean {
    override fun invoke(addItem: IMMessage): Boolean {
        return model.items.any { addItem.uuid == it.uuid }
    }
}
