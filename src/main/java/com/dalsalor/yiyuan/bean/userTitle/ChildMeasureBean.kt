package com.dalsalor.yiyuan.bean.userTitle

data class ChildMeasureBean(
    var parentViewHeight: String = "",
    var childMarginLeft: String = "",
    var medalChildHeight: String = "",
    var childHeight: String = "",
    var childMarginRight: String = "",
    var childPaddingLeft: String = "",
    var childPaddingRight: String = ""
)
