package com.dalsalor.yiyuan.bean.chart

data class MemberTitle(
    var name: String = ""
) {
    var letter: String = ""
}
