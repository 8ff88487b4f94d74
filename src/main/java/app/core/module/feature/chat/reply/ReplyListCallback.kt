package app.core.module.feature.chat.reply

import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList

/**
 * 通知回复的评论列表
 */
interface ReplyListCallback {
    /**
     * 点击了某个回复表情
     */
    fun clickEmoji(emoji: ReplyOfMessageList)

    /**
     * 加载开始
     */
    fun onLoadStart()

    /**
     * 收起回复列表
     */
    fun onCollapse()

    /**
     * 展开（添加表情）
     */
    fun onExpand()
}
