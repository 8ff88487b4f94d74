/*
 * For each message that QuestionHelper marks as an answer, looks up its question message and has
 * the adapter refresh that item when one is found.
 */
package com.dalsalor.yiyuan.main.chat.model.receive

import com.dalsalor.yiyuan.main.chat.adapter.MessageAdapter
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.netease.nimlib.sdk.msg.model.IMMessage

fun checkNotifyAnswer(items: ArrayList<IMMessage>, adapter: MessageAdapter){
    for (item in items) {
        val isQA = QuestionHelper.getInstance().isAnswerMessage(item)
        if (isQA) {
            val question = QuestionHelper.getInstance().findQuestionMessage(item)
            if (question != null) {
                adapter.refreshItem(question)
            }
        }
        // Runs once per item inside the loop, so an empty list never calls it.
        adapter.reportVisibleMessages()
    }
}
