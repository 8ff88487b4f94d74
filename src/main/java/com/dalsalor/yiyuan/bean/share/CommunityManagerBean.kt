package com.dalsalor.yiyuan.bean.share

data class CommunityManagerBean(
    var authCodes: List<String> = emptyList(),
    var manager: String = "",
    var managerType: Int = 0
) {
}
