package com.dalsalor.yiyuan.bean.chart.content

// 游戏推荐卡片消息内容
data class GameRecommendMsgContent(
    val id: Long?,  // 游戏id
    val show_duration: Int?,   // 显示时长
)
