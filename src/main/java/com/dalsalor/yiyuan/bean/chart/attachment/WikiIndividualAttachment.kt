package com.dalsalor.yiyuan.bean.chart.attachment

class WikiIndividualAttachment {
    var title: String = ""
    var dataList: List<String> = emptyList()
    var id: Int = 0
}
