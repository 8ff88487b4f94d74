package com.dalsalor.yiyuan.bean.collect

/**
 * A wiki event of one game (the event number says which), uploaded with the game's id and name.
 */
class WikiGameInfoBean(
    var game_ID: Int = 0,
    var game_name: String = ""
) : BaseCollectBean()
