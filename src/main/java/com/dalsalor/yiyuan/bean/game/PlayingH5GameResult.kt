package com.dalsalor.yiyuan.bean.game

class PlayingH5GameResult
