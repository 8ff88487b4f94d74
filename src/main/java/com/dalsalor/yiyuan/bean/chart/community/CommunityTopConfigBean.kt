/*
 * Holds the header data for a community page and derives display text from it: a communityType of
 * 1 switches the title and logo to the circle fields, and any other value uses the game fields,
 * while the post-count and heat labels become empty strings whenever StringUtils2 reports their
 * raw values empty.
 */
package com.dalsalor.yiyuan.bean.chart.community

import qsch.qtech.qtech.user.StringUtils2

class CommunityTopConfigBean constructor(
    //游戏名称
    val gameName: String = "",
    //当前用户是否可以创建帖子
    val publishStatus: Int = 0,
    //是否已关注游戏圈
    val focusStatus: Int = 0,
    //游戏名称前缀
    val gameNamePrefix: String = "",
    //游戏名称后缀
    val gameNameSuffix: String = "",
    //是否有消息
    val hasCommunityRed: Boolean = false,
    //圈热门数，显示为空时，本地项目默认不显示该字段
    val circleHotNum: String = "",
    //帖子总数，显示为空时，本地项目默认不显示该字段
    val communityCommentTotal: String = "",
    //游戏icon
    val gameIcon: String = "",
    val circleName: String = "",
    val circleIcon: String = "",
    //头图地址
    val headerImg: String = "",
    //游戏id
    val gameId: Int = 0,
    //圈类型：为1时使用圈子名称和圈子图标
    val communityType: Int = 0,
    //顶部图标信息
    val communityModule: List<CommunityModule> = listOf(),
    //圈动态
    val notice: List<CommunityNotice> = listOf(),

    ) {

    /**
     * A total of "12" yields "12帖子"; an empty total yields "" so the label can be left out.
     */
    fun getCommentTotal(): String {
        return if (StringUtils2.isEmpty(communityCommentTotal)) ""
        else "${communityCommentTotal}帖子"
    }

    fun getHotStr(): String {
        return if (StringUtils2.isEmpty(circleHotNum)) ""
        else "${circleHotNum}热度"
    }

    fun getTopTitleName(): String {
        return if (communityType == 1) circleName else gameName
    }

    fun getLogo(): String {
        return if (communityType == 1) circleIcon else gameIcon
    }

    /**
     * True only when both heat and post count are non-empty; if either is missing this is false.
     */
    fun showSpaceCircle(): Boolean {
        return StringUtils2.isNotEmpty(circleHotNum) && StringUtils2.isNotEmpty(communityCommentTotal)
    }

}
