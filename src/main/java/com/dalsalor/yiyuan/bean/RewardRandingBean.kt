package com.dalsalor.yiyuan.bean

/**
 * One row of a post's reward ranking: the rewarding user and the coins they gave in total.
 */
data class RewardRandingBean(
    var openid: String = "",
    var nickName: String = "",
    var headImg: String = "",
    var memberIdentityList: List<com.dalsalor.yiyuan.bean.userinfo.UserTitleBean> = emptyList(),
    var rewardCoinSum: Int = 0,
    var haveAdminAssociation: Int = 0
) {
    val haveAdminAssociationBoolean: Boolean
        get() = haveAdminAssociation == 1
}
