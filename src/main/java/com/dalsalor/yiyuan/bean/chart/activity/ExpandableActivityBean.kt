package com.dalsalor.yiyuan.bean.chart.activity

/**
 * An entry of the activity bar above the chat room (a shortcut or a red packet); expanded is true
 * while its second row is shown.
 */
open class ExpandableActivityBean {
    var expanded: Boolean = false
}
