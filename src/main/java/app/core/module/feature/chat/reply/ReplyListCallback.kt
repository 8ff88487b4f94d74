package app.core.module.feature.chat.reply

import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList

/**
 * 通知回复的评论列表
 */
interface ReplyListCallback {
    /**
     * 加载开始
     */
    fun onLoadStart()

    /**
     * 加载完成
     */
    fun onLoadFinish()

    /**
     * 加载成功
     * @param replyListBean 后台返回的数据
     */
    fun onReplyListLoaded(replyListBean: ReplyOfMessageList)

    /**
     * 加载失败
     */
    fun onLoadError()
}
