package com.dalsalor.yiyuan.bean.advert

data class AdvertDataBean(
    var advertList: List<AdvertBean> = emptyList()
)
