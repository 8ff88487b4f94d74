/*
 * Maps simple Activity class names to display page names for tracking, passing unknown names
 * through unchanged and null through as null.
 */
package base.common.module.main.download.tracker.support

/**
 * 页面名称解析器
 * 作用：将Activity类名转换为用户友好的页面名称
 */
object PageNameResolver {
    /** 页面名称映射表：Activity类名 -> 页面名称 */
    private val pages = mapOf(
        "MainActivity" to "首页",
        "ChartRoomActivity" to "群聊页",
        "GameInfoActivity" to "游戏详情页",
        "GameTopicActivity" to "专题页",
        "LaunchGameActActivity" to "单游页",
        "MyGamesActivity" to "我的游戏页",
        "WebActivity" to "H5页面",
        "GameRecommendActivity" to "好游橱窗",
        "WikiWebActivity" to "百科H5页面",
        "SearchActivity" to "搜索结果页"
    )
    
    /**
     * 根据类名获取页面名称
     * @param className Activity类名
     * @return 页面名称，如果映射表中不存在则返回原类名
     */
    fun getPageName(className: String?): String? {
        if (className == null) return null
        // Lookup is by exact key: "SearchActivity" gives "搜索结果页", while "FooActivity" or a fully
        // qualified name is returned as given.
        return pages[className] ?: className
    }
}
