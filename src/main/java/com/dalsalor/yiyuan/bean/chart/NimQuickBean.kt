package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.bean.chart.activity.ExpandableActivityBean

data class NimQuickBean(
    var images: List<String> = emptyList(),
    var linkType: Int = 0,
    var jumpurl: String = "",
    var gameOs: String = "",
    var activityTitle: String = "",
    var joinButtonShow: Int = 0,
    var bigImages: String = "",
    var activityDesc: String = "",
    var joinStatus: Int = 0,
    var joinButtonName: String = "",
    var subjectType: Int = 0,
    var showEndTime: Long = 0,
    var nowTime: Long = 0,
    var peoNum: Int = 0,
    var id: String = "",
    var joinCondition: Int = 0,
    var condition: String = ""
) : ExpandableActivityBean() {
    override fun copyBean(): ExpandableActivityBean = copy()
}
