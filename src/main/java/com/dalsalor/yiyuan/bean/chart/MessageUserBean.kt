package com.dalsalor.yiyuan.bean.chart

data class MessageUserBean(
    var userName: String = "",
    var nickName: String = "",
    var officialImg: String = "",
    var frameImg: String = "",
    var isDressBubble: Boolean = false,
    var idaType: Int = 0,
    var accId: String = "",
    var labelList: List<String> = emptyList(),
    var medalList: List<String> = emptyList(),
    var bubbleFontColor: String = "",
    var url: String = ""
) {
    fun showFrameImg(): Boolean = frameImg.isNotEmpty()
    // METHOD showOfficial: NimItemUserinfoRightBindingImpl.java:255: androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowOffical = u
    // METHOD roleName: NimItemUserinfoRightBindingImpl.java:257: userRoleName = user.roleName();
    // METHOD showRole: NimItemUserinfoRightBindingImpl.java:261: androidxDatabindingViewDataBindingSafeUnboxCompatClassClassUserShowRoleName = 
    // METHOD roleBackground: NimItemUserinfoRightBindingImpl.java:265: userRoleBackground = user.roleBackground();
}
