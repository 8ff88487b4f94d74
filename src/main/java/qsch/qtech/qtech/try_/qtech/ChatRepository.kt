/*
 * Abstraction over the NIM message and team services for a chat screen. It covers local and server
 * history queries and deletion, message updates, receive and revoke observers, and team membership
 * operations. Most calls return an InvocationFuture that the caller attaches a callback to. Names
 * ending in Block return their result directly, and the suspend group must be called from a
 * coroutine. MessageRepositoryFactory picks an implementation by session type, and
 * NimMessageRepository supplies the message half through MsgService.
 */
package qsch.qtech.qtech.try_.qtech

import app.common.core.im.team.TeamMemberInfo
import com.dalsalor.yiyuan.nim.group.ImTeam
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification

/**
 * 处理聊天记录的加载和保存
 */
interface ChatRepository {
    /**
     * These three clear or delete methods return nothing, so callers get no completion or error
     * signal from them.
     */
    fun deleteChattingHistory(message: IMMessage?,  /*是否要同时删除服务器消息*/ serverDelete: Boolean)
    fun clearServerHistory(account: String?, sessionType: SessionTypeEnum?, serverClear: Boolean, extension: String?)
    fun clearChattingHistory(sessionId: String?, type: SessionTypeEnum?, needRemoveRecentContact: Boolean)
    fun updateIMMessage(message: IMMessage?)

    /**
     * Futures from this and most other methods may be null, so callers must check before attaching
     * a callback.
     */
    fun muteTeamMembers(teamId: String?, accounts: ArrayList<String>?, mute: Boolean): InvocationFuture<Void>?

    fun updateMyTeamNick(tid: String?, nick: String?): InvocationFuture<Void>?
    fun observeReceiveMessage(observer: Observer<MutableList<IMMessage>>?, register: Boolean)
    /**
     * For both observe methods, register true adds the observer and false removes it. The same
     * instance must be passed both times, or the earlier one stays registered.
     */
    fun observeRevokeMessage(callback: Observer<RevokeMsgNotification>?, register: Boolean)
    /**
     * Unlike most calls here, both pull methods and queryMessageListEx return a non-null future.
     */
    fun pullMessageHistoryEx(
        anchor: IMMessage?, time: Long, limit: Int, direction: QueryDirectionEnum?, persist: Boolean
    ): InvocationFuture<MutableList<IMMessage>>
    fun pullMessageHistoryExType(
        anchor: IMMessage?, time: Long, limit: Int, direction: QueryDirectionEnum?, msgTypes: Array<MsgTypeEnum>
    ): InvocationFuture<MutableList<IMMessage>>

    /**
     * 删除消息
     */
    fun deleteMsgSelf(anchor: IMMessage?, msgId: String?): InvocationFuture<Long>?
    fun queryMessageListByUuidBlock(uuids: MutableList<String>): MutableList<IMMessage>?
    fun queryMutedTeamMembers(teamId: String?): List<TeamMemberInfo>?
    fun queryTeamBlock(teamId: String?): ImTeam?
    fun queryTeamMemberBlock(teamId: String?, account: String?): TeamMemberInfo?
    fun quitTeam(teamId: String?): InvocationFuture<Void>?
    fun removeMembers(teamId: String?, accounts: MutableList<String>): InvocationFuture<Void>?
    fun setChattingAccount(chatTo: String?, chatType: SessionTypeEnum?)

    fun updateIMMessageStatus(message: IMMessage?)

    /**
     * 从 anchor 起按方向查询本地的聊天消息
     */
    fun queryMessageListEx(
        anchor: IMMessage?, direction: QueryDirectionEnum?, limit: Int, asc: Boolean
    ): InvocationFuture<MutableList<IMMessage>>
    //=================================================================================
    //  suspend
    //=================================================================================
    suspend fun queryRecentContacts(): List<RecentContact>?

    suspend fun queryTeamMembers(teamId: String?): List<TeamMemberInfo>?

    /**
     * 手动将一条消息存入本地数据库
     */
    suspend fun saveMessageToLocal(message: IMMessage?, modifyTime: Boolean, timeTag: Long): InvocationFuture<Void>?

    /**
     * 同时按时间和类型查询本地的聊天消息
     */
    suspend fun queryMessageListByTypes(
        types: List<MsgTypeEnum>?, anchor: IMMessage?, startTime: Long,
        direction: QueryDirectionEnum?, limit: Int, fromTop: Boolean
    ): InvocationFuture<MutableList<IMMessage>>?

    suspend fun queryTeam(teamId: String?): ImTeam?

    /**
     * 拉取群列表
     */
    suspend fun queryMyTeams(): List<ImTeam>?
}
