package com.dalsalor.yiyuan.bean.chart.activity

/**
 * An entry of the activity bar above the chat room (a shortcut or a red packet); expanded is true
 * while its second row is shown. extraData marks the wrap-around copies that the bar puts at both
 * ends of its pager; they are never real entries.
 */
open class ExpandableActivityBean {
    var expanded: Boolean = false
    var extraData: Boolean = false

    /**
     * A copy of this entry for the bar's current state: the bar shows the second row of its
     * entries while it is in its collapsed (tall) state.
     */
    fun clone(collapsed: Boolean = expanded, extraData: Boolean = this.extraData): ExpandableActivityBean =
        copyBean().also {
            it.expanded = collapsed
            it.extraData = extraData
        }

    protected open fun copyBean(): ExpandableActivityBean = ExpandableActivityBean()
}
