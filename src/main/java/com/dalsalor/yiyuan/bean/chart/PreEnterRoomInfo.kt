package com.dalsalor.yiyuan.bean.chart

data class PreEnterRoomInfo(
    var enterType: Int = 0
) {
    companion object {
        /** 进入方式的埋点名称：1 为进入群聊，2 为进入帖子 */
        @JvmStatic
        fun getPostEnterTypeName(enterType: Int): String = when (enterType) {
            1 -> "群聊"
            2 -> "帖子"
            else -> "其他"
        }
    }
}
