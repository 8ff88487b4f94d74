package com.dalsalor.yiyuan.bean.classifyGame

/**
 * The game-recommend page: code "0" is success; each entry of dataList is one tab (type "0" games,
 * type "1" hot activities), and the two flags mark tabs with something new.
 */
data class ClassifyModel(
    var code: String = "",
    var dataList: List<CollectionInfo> = emptyList(),
    var goodGameNewStatus: Int = 0,
    var hotActivityNewStatus: Int = 0
) {
    data class CollectionInfo(
        var type: String = "",
        var title: String = "",
        var gameGameList: List<GameInfoBean> = emptyList(),
        var hotActivityList: List<ActivesTypeBean> = emptyList()
    )
}
