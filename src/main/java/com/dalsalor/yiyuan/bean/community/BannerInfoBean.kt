package com.dalsalor.yiyuan.bean.community

data class BannerInfoBean(
    var bannerIcon: String = ""
)
