package com.dalsalor.yiyuan.bean.recharge

/**
 * 一页平台币记录，带上这页的页码
 */
data class TBBListBeanWarp(
    var data: TBBListBean? = null,
    var page: Int = 0
)
