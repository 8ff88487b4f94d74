package com.dalsalor.yiyuan.bean.game

/**
 * Download tips of a game's detail page: how many have downloaded it and some of those users.
 */
class GameInfoDownTipsBean {
    var downloadTotal: Int = 0
    var userList: ArrayList<DownUserInfo> = ArrayList()
}
