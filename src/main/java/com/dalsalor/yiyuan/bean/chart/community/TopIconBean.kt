/*
 * Holds one top icon entry for a community, with its image, title, jump target and an Int new-item
 * flag.
 */
package com.dalsalor.yiyuan.bean.chart.community

data class TopIconBean constructor(
    val communityId: Int = 0,
    val icon: String = "",
    val iconId: Int = 0,
    val jumpType: Int = 0,
    val jumpUrl: String = "",
    val subjectType: Int = 0,
    val title: String = "",
    //是否为新的
    val isNewRedPoint: Int = 0,
    val communityCommentId: Int = 0,
    )
