package chat.im.core.ResultCallback.session

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * 群会话变化监听，由 GroupSessionManager 回调
 */
interface SessionContactListener {
    /**
     * 新的消息
     */
    fun onMessages(imList: List<IMMessage>)

    /**
     * 最近会话
     */
    fun onRecentContactsUpdate(recentContactList: List<RecentContact>)
}
