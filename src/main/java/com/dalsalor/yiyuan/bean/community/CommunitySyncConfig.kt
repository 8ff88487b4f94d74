package com.dalsalor.yiyuan.bean.community

data class CommunitySyncConfig(
    var showSyncStatus: Int = 0
)
