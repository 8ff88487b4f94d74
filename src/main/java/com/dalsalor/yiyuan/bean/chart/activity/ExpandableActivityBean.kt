package com.dalsalor.yiyuan.bean.chart.activity

class ExpandableActivityBean {
    // METHOD clone: ChatActivityBar.kt:195: pre.add(0, newActivities.last().clone(extraData = true))
}
