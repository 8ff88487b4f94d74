package com.dalsalor.yiyuan.bean.details

/** A recommend tag of a game: the name its row shows. */
class GameRecommendTagBean(var name: String = "")
