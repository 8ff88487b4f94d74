package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.bean.community.UserMedal
import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean

data class MessageUserBean(
    var nickName: String = "",
    var url: String = "",
    var idaType: Int = 0,
    var officialImg: String? = "",
    var labelList: List<UserTitleBean>? = null,
    var frameImg: String? = "",
    var userName: String? = "",
    var isDressBubble: Boolean = false,
    var accId: String = "",
    var medalList: List<UserMedal>? = null,
    var teamMemberExtension: TeamMemberExtension? = null,
    var bubbleFontColor: Int? = null
) {
    fun showFrameImg(): Boolean = !frameImg.isNullOrEmpty()
    fun showOfficial(): Boolean = !officialImg.isNullOrEmpty()
    // idaType 1: group owner, 2: manager
    fun roleName(): String = when (idaType) {
        1 -> "群主"
        2 -> "管理员"
        else -> ""
    }
    fun showRole(): Boolean = roleName().isNotEmpty()
    fun roleBackground(): android.graphics.drawable.Drawable = android.graphics.drawable.GradientDrawable().apply {
        cornerRadius = 8f
        setColor(if (idaType == 1) 0xFFFF9F2E.toInt() else 0xFF4A90FF.toInt())
    }
}
