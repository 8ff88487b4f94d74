package com.dalsalor.yiyuan.bean.community

data class CommunityConfigListBean(
    var communityModule: List<CommunityModule> = emptyList()
) {
    /** 论坛的一个分类（板块） */
    data class CommunityModule(
        var type: Int = 0,
        var moduleName: String = "",
        var moduleId: Int = 0,
        var showStatus: Int = 0
    )
}
