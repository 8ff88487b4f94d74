package com.dalsalor.yiyuan.bean.collect

/** 游戏详情页 tab 点击上报：tab 类型、游戏 id、游戏名、事件号 */
data class WikiGameInfoTapBean @JvmOverloads constructor(
    var type: Int = 0,
    var game_ID: Int = 0,
    var game_name: String = "",
    var event: Int = 0
)
