package app.core.common.callback

import android.view.View
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean

/**
 * emoji action listener
 */
interface EmojiActionListener {
    /****
     * 网络emoji点击
     */
    fun onNetworkEmojiClick(emoji: NetworkEmojiBean, position: Int, view: View?)

    /**
     * 网络emoji点击
     */
    fun onNetworkEmojiLongClick(position: Int, emoji: NetworkEmojiBean)

    /**
     * 点击收藏
     */
    fun onCollectEmojiClick(emoji: CollectEmojiBean, position: Int, view: View?)

    /**
     * 更新收藏数据列表
     */
    fun onCollectEmoji(it: CollectEmojiBean)
}
