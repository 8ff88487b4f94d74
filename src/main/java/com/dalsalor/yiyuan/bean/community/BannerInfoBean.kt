package com.dalsalor.yiyuan.bean.community

/**
 * A banner of the community home: its picture, name, id, and where it leads (link type and
 * address).
 */
data class BannerInfoBean(
    var bannerIcon: String = "",
    var id: Int = 0,
    var bannerName: String = "",
    var linkType: Int = 0,
    var jumpurl: String = ""
)
