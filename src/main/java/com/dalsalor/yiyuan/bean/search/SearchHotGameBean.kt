package com.dalsalor.yiyuan.bean.search

/**
 * A hot-search category shown before searching: its name and its games.
 */
class SearchHotGameBean(
    private var name: String = "",
    var gameList: List<SearchBean> = emptyList()
) {
    fun getName(): String = name
}
