package com.dalsalor.yiyuan.bean.game

class H5SubscribeBean
