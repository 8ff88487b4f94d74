package com.dalsalor.yiyuan.bean.game

class GameVideoBannerBean
