package com.dalsalor.yiyuan.bean.personal

data class PersonalFilesResult(
    var playGamesTotal: Int = 0,
    var joinGroupChatTotal: Int = 0,
    var playGamesVos: List<PlayGamesObj> = emptyList(),
    var gameShow: Int = 0,
    var joinGroupChatVos: List<JoinGroupObj> = emptyList()
)
