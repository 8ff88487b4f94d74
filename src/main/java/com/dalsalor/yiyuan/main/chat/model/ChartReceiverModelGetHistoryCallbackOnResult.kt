/*
 * After history loads, waits for the list layout, marks history as loaded, then fetches answer
 * counts for this group's question messages.
 */
package com.dalsalor.yiyuan.main.chat.model

import com.dalsalor.yiyuan.base.BaseExpandFun
import com.dalsalor.yiyuan.main.chat.model.helper.QuestionHelper

suspend fun ChartReceiverModel.onHistoryResult() {
    BaseExpandFun.waitViewLayoutInflate(recyclerView)

    setHistoryLoaded(true)
    // 本群的提问消息：查询解答数，未解答的问题显示在问题栏
    val questions = QuestionHelper.getInstance().filterQuestionMessages(items)
    if (questions.isEmpty()) return
    // A null or failed response leaves the question answer counts unchanged.
    val answerCount = viewModel.fetchAnswerCount(ArrayList(questions.map { it.uuid }))
    if (answerCount?.isSuccess() == true) {
        QuestionHelper.getInstance().setQuestionAnswerCount(fragment.requireActivity(), questions, answerCount.dataList)
    }
}
