package com.dalsalor.yiyuan.bean.community

data class CommunityStatusBean(
    var mute: Boolean = false
)
