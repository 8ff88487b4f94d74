package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.enums.ChatGroupPromptType
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

data class MyInterestCircleBean(
    var circleTid: String = "",
    var recentContact: RecentContact? = null,
    var bubble: Bubble? = null,
    var circleName: String = "",
    var message: CharSequence? = null,
    var messagePreFix: MessagePreFix? = null,
    var fromUserInfo: NimUserInfo? = null
) {
    data class Bubble(
        var chatGroupPromptType: ChatGroupPromptType = ChatGroupPromptType.NONE,
        var text: String? = null
    )
    data class MessagePreFix(
        var prefixType: ChatGroupPromptType = ChatGroupPromptType.NONE,
        var spot: Spot? = null
    ) {
        data class Spot(
            var backgroundRes: Int = 0,
            var iconRes: Int = 0,
            var textColor: Int = 0,
            var text: String = ""
        )
    }
}
