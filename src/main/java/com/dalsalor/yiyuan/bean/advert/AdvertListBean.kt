package com.dalsalor.yiyuan.bean.advert

/**
 * The home page's floating adverts, and whether the float may show on the page that asked for them.
 */
class AdvertListBean {
    var result: ArrayList<AdvertBean> = ArrayList()
    var canShowFloat: Boolean = false
}
