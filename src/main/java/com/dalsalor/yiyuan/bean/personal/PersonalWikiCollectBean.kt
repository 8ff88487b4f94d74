package com.dalsalor.yiyuan.bean.personal

data class PersonalWikiCollectBean(
    var siteUrl: String = "",
    var id: String = "",
    var title: String = "",
    var tagName: String = "",
    var site: String = "",
    var timeShow: String = "",
    var shareTips: String = "",
    var img: String = ""
) {
    // METHOD pointHidden: ItemPersonalWikiCollectLayoutBindingImpl.java:158: wikiCollectBeanPointHidden = wikiCollectBean.pointHidden();
    // METHOD imgHidden: ItemPersonalWikiCollectLayoutBindingImpl.java:160: wikiCollectBeanImgHidden = wikiCollectBean.imgHidden();
}
