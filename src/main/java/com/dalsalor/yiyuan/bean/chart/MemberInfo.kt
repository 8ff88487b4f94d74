package com.dalsalor.yiyuan.bean.chart

import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import java.io.Serializable

/**
 * One member of a group in the member list and the @ selector: team data, the NIM user, the
 * manager extension, the index letter and the online status.
 */
data class MemberInfo(
    var tid: String = "",
    var account: String = "",
    var name: String? = "",
    var letter: String = "",
    @Transient var nimUser: UserInfo? = null,
    var roleType: TeamMemberType = TeamMemberType.Normal,
    var nickName: String? = null,
    var officialImg: String = "",
    @Transient var memberExtension: TeamMemberExtension? = null
) : Serializable {
    var status: Int = 0
    var aitAllCount: Int = 0
    var statusMsg: String = ""

    /** 群昵称优先，没有时用用户名 */
    val nickOrName: String
        get() = if (!nickName.isNullOrEmpty()) nickName!! else name.orEmpty()
}
