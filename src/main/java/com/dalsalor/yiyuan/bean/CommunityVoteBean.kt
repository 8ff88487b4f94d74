package com.dalsalor.yiyuan.bean

data class CommunityVoteBean(
    var param1: Int = 0,
    var param2: String = "",
    var param3: String = "",
    var title: String = ""
) {
    data class VoteOptions(
        var data: String = ""
    )
}
