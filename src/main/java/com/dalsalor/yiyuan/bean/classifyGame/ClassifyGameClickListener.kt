package com.dalsalor.yiyuan.bean.classifyGame

/**
 * Clicks on a game row of a classify list: open its details, reserve (subscribe) it, or open its comments.
 */
interface ClassifyGameClickListener {
    fun jumpGameDetails(bean: Int, position: Int)

    fun subscribe(bean: Int, position: Int)

    fun discuss(bean: GameInfoBean)
}
