package com.dalsalor.yiyuan.bean.chart

/**
 * 群聊回复消息：tid 为回复所在的群
 */
class MsgReplayBean(
    var tid: String = ""
)
