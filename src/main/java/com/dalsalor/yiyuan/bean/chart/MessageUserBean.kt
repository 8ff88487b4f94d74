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
    fun showOfficial(): Boolean = officialImg.isNotEmpty()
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
