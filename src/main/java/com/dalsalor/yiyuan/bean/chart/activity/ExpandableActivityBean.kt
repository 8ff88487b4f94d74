package com.dalsalor.yiyuan.bean.chart.activity

class ExpandableActivityBean {
    var expanded: String = ""
}
