package com.dalsalor.yiyuan.bean.chart.attachment

import com.dalsalor.yiyuan.bean.wiki.WikiItemBean
import com.google.gson.JsonElement

/** A wiki card with a title and a list of entries; wikiData is the card. */
class WikiIndividualAttachment(
    var wikiData: WikiData? = null
) : CustomAttachment(CustomAttachParser.WIKI_INDIVIDUAL) {
    override fun packData(): JsonElement? = GSON.toJsonTree(wikiData)

    class WikiData {
        var title: String = ""
        var dataList: MutableList<WikiItemBean> = mutableListOf()
        var id: Int = 0
        var sendUserId: String? = null
    }
}
