package com.dalsalor.yiyuan.bean.main

/**
 * The game the app is spreading for this install: shown in the launch dialogs and the web title bar.
 */
class SingleSpreadGameBean {
    var gameId: Int = 0
    var gameName: String? = null
    var gameIcon: String = ""
    var downloadUrl: String = ""
    var packageName: String = ""
    var md5code: String = ""
    var packageType: Int = 0
    var gameOs: String? = null
    var isH5Game: Boolean = false
    var activityUrl: String = ""
    var gameNamePrefix: String = ""
    var gameNameSuffix: String = ""
    var playersNum: Int = 0
    var gameScore: Float = 0f
    var choicenessTagIcon: String = ""
    var tagList: List<String> = emptyList()
    var gameTagList: List<GameTagListBean> = emptyList()

    fun hasTags(): Boolean = tagList.isNotEmpty()
    fun showPlayersNum(): Boolean = playersNum > 0
    fun hasChoicenessTagIcon(): Boolean = choicenessTagIcon.isNotEmpty()
}
