package com.dalsalor.yiyuan.bean.community

data class CommunityConfigListBean(
    var communityModule: List<String> = emptyList()
)
