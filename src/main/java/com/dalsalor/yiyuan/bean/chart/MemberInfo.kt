package com.dalsalor.yiyuan.bean.chart

import com.netease.nimlib.sdk.uinfo.model.UserInfo

data class MemberInfo(
    var nimUser: UserInfo? = null,
    var nickOrName: String = "",
    var account: String = "",
    var memberExtension: MemberExtension = MemberExtension(),
    var status: Int = 0,
    var letter: String = "",
    var aitAllCount: Int = 0,
    var roleType: Int = 0,
    var officialImg: String = "",
    var statusMsg: String = ""
) {
    data class MemberExtension(
        var managerType: MemberExtension.ManagerType = MemberExtension.ManagerType()
    ) {
        data class ManagerType(
            var type: Int = 0,
            var desc: String = "",
            var bgRes: List<String> = emptyList()
        )
    }
}
