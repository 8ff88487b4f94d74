package com.dalsalor.yiyuan.main.chat.helper.classify

/**
 * 进入群聊的来源页面
 */
enum class NimEnterSourceType {
    OTHER,
    GAME_INFO,
    FLOAT_NIM_MESSAGE,
    HOME_COMMUNITY_FOLLOW,
    HOME_COMMUNITY_RECOMMEND,
    MESSAGE_CENTER,
    MINE_CIRCLE,
    PERSONAL_ARTICLE,
    PERSONAL_COLLECT,
    PERSONAL_HOME_MY_CIRCLE,
    SHARE_TO_GROUP_SUCCESS;

    companion object {
        /**
         * 进入圈子时先展示的页面：0 聊天，1 帖子。
         * An explicit tab from the caller wins; the posts entries of the community pages open the
         * posts tab; -1 lets the circle reopen the page last shown for this tid.
         */
        @JvmStatic
        fun getModePosition(sourceType: NimEnterSourceType, enterType: Int, tabPosition: Int): Int {
            if (tabPosition >= 0) return tabPosition
            return when (sourceType) {
                HOME_COMMUNITY_FOLLOW, HOME_COMMUNITY_RECOMMEND, PERSONAL_ARTICLE -> 1
                else -> -1
            }
        }
    }
}
