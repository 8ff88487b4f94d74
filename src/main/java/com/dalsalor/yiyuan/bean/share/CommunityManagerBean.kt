package com.dalsalor.yiyuan.bean.share

data class CommunityManagerBean(
    var authCodes: List<Int> = emptyList(),
    var manager: Boolean = false,
    var managerType: Int = 0
) {
}
