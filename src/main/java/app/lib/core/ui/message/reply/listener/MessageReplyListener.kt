package app.lib.core.ui.message.reply.listener

import android.widget.ImageView
import android.widget.TextView

import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean

/**
 * Reply row callbacks; the count and icon views are passed so the handler can update them
 * directly.
 */
interface MessageReplyListener {
    fun bindCollectState(
        position: Int,
        itemTitle: TextView,
        itemLkIv: ImageView,
        text: String
    )

    fun bindLikeState(position: Int, itemTitle: TextView, itemLkIv: ImageView)
    fun onItemClick(position: Int)
    fun onAvatarClick(element: MessageReplayBean.Data)
}
