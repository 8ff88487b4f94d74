package com.dalsalor.yiyuan.bean.personal

data class PersonalWikiCollectBean(
    var siteUrl: String = "",
    var id: String = "",
    var title: String = "",
    var tagName: List<String> = emptyList(),
    var site: String = "",
    var timeShow: String = "",
    var shareTips: String = "",
    var img: String = ""
) {
    fun pointHidden(): Boolean = site.isEmpty() || timeShow.isEmpty()
    fun imgHidden(): Boolean = img.isEmpty()
}
