package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.bean.details.GameInfoResult

/**
 * 个人中心的游戏：玩过的游戏与推荐游戏
 */
class UserCenterGameBean(
    var myGameList: List<GameInfoResult.DataBean>? = null,
    var recommendGameList: List<GameInfoResult.DataBean>? = null
)
