package com.dalsalor.yiyuan.bean

/**
 * 个人中心红点：pointNum 为红点数，isShowText 为 1 时显示文字提示 showText
 */
class UserCenterRedPointBean(
    var pointNum: Int = 0,
    var isShowText: Int = 0,
    var showText: String? = null
) {
    val isShowTextBoolean: Boolean
        get() = isShowText == 1
}
