package com.dalsalor.yiyuan.bean.chart

/**
 * How many answers a question message has (getQuestionAnswerCount), keyed by its message id.
 */
data class AnswerCountBean(
    var messageId: String = "",
    var answerCount: Int = 0
)
