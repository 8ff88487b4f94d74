package app.core.common.callback

import android.view.View
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean

/**
 * emoji action listener
 */
interface EmojiActionListener {
    /**
     * 网络emoji选中（添加）
     */
    fun onNetworkEmojiSelected(position: Int, emoji: NetworkEmojiBean)

    /**
     * 点击收藏（长按放大）
     */
    fun onCollectEmojiClick(emoji: CollectEmojiBean, position: Int, view: View?)

    /**
     * 网络emoji点击（长按放大）
     */
    fun onNetworkEmojiClick(emoji: NetworkEmojiBean, position: Int, view: View?)

    /**
     * 发送收藏的emoji
     */
    fun onCollectEmojiSend(emoji: CollectEmojiBean)
}
