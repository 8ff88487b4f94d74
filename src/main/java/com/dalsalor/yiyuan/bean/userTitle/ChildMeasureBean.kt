package com.dalsalor.yiyuan.bean.userTitle

/**
 * Sizes of one user title item, in px: the item height, the child (title) height, the medal
 * title's child height, and the child's margins and paddings.
 */
data class ChildMeasureBean(
    var parentViewHeight: Float = 0f,
    var childMarginLeft: Float = 0f,
    var medalChildHeight: Float = 0f,
    var childHeight: Float = 0f,
    var childMarginRight: Float = 0f,
    var childPaddingLeft: Float = 0f,
    var childPaddingRight: Float = 0f
)
