package com.dalsalor.yiyuan.bean.chart

/** 输入框中的一个 @：结束位置（含 @ 后一位）和插入的文字 */
data class AitBean(
    var curPos: Int = 0,
    var content: String = ""
)
