package com.dalsalor.yiyuan.enums

/**
 * 创建帖子 发布目标
 */
enum class EditPostType(val publishType:Int,val postDraftType:Int,val publishTopicType: String) {
    /**
     * Publish code and draft code run in different orders (Daily 1/1, Strategy 0/2), so read each
     * field rather than deriving one from the other.
     */
    Daily(1, 1,"发动态"),//动态
    Strategy(0, 2,"发图文")//攻略
}
