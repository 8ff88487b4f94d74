package com.dalsalor.yiyuan.bean.share

data class CommunityManagerBean(
    var authCodes: List<String> = emptyList(),
    var manager: String = "",
    var managerType: Int = 0
) {
    // METHOD copy: WithCommunityManager.kt:11: return paging.copy(userManager = manager?.copy())
}
