package com.dalsalor.yiyuan.bean.main

/**
 * 专题页滚动时通知首页顶部变色：height 为参考高度，y 为当前滚动距离
 */
data class TopicColorEvent(
    var height: Int = 0,
    var y: Int = 0
)
