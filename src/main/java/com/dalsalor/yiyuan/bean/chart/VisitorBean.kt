package com.dalsalor.yiyuan.bean.chart

class VisitorBean {
    var userId: String = ""
}
