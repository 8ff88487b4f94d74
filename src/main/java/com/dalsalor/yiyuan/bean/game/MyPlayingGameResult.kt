package com.dalsalor.yiyuan.bean.game

data class MyPlayingGameResult(
    var result: ArrayList<PlayingGameData> = ArrayList()
)
