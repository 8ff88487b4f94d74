package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import java.io.Serializable

/**
 * A member the user follows, as listed by the @-mention picker; isCheck is the picker's local
 * selection.
 */
data class MembersFansBean(
    var nickname: String = "",
    var openid: String = "",
    var headImg: String = "",
    var membersDesc: String? = null,
    var memberIdentityList: List<UserTitleBean> = emptyList(),
    var isCheck: Boolean = false
) : Serializable
