/*
 * Waits 200 ms, then sets the tapped message as the selected message in QuestionHelper.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.delay

/**
 * 点击回答内容
 */
suspend fun ChartReceiverModel.onAnswerClick(nimMessage: IMMessage) {
    delay(200)
    QuestionHelper.getInstance().setSelectedMessage(nimMessage)
}
