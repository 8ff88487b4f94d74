/*
 * Implements the message half of ChatRepository by forwarding each call to the NIM MsgService or
 * MsgServiceObserve. Both are fetched from NIMClient on every call, so the class holds no state.
 * Team and member operations, including the suspend team queries, are left abstract for
 * subclasses. Three suspend methods go through private helpers built on
 * suspendCancellableCoroutine. Only the recent-contacts helper waits for the SDK callback; the
 * other two resume at once with the SDK's future.
 */
package qsch.qtech.qtech.try_.qtech

import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 基于 MsgService 的消息仓库
 */
abstract class NimMessageRepository : ChatRepository {
    override suspend fun queryRecentContacts(): List<RecentContact>? {
        return suspendQueryRecentContacts()
    }

    /**
     * sync is the interface's modifyTime flag under another name; it reaches saveMessageToLocalEx
     * as the second argument.
     */
    override suspend fun saveMessageToLocal(
        message: IMMessage?,
        sync: Boolean,
        timeTag: Long
    ): InvocationFuture<Void>? {
        return suspendSaveMessageToLocal(message, sync, timeTag)
    }

    override suspend fun queryMessageListByTypes(
        types: List<MsgTypeEnum>?,
        anchor: IMMessage?,
        startTime: Long,
        direction: QueryDirectionEnum?,
        limit: Int,
        fromTop: Boolean
    ): InvocationFuture<MutableList<IMMessage>>? {
        return suspendQueryMessageListByTypes(types, anchor, startTime, direction, limit, fromTop)
    }

    /**
     * 以挂起方式获取最近会话
     */
    private suspend fun suspendQueryRecentContacts() =
        suspendCancellableCoroutine<List<RecentContact>?> { cont ->
            NIMClient.getService(MsgService::class.java).queryRecentContacts()
                .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                    // The code is not checked, so on success or failure the coroutine resumes with
                    // whatever result arrives, which may be null.
                    override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                        cont.resume(result)
                    }
                })
        }

    /**
     * Resumes immediately with the returned future, so the caller's suspension ends before the
     * save finishes; completion must be read from the future.
     */
    private suspend fun suspendSaveMessageToLocal(
        message: IMMessage?, sync: Boolean, timeTag: Long
    ) =
        suspendCancellableCoroutine<InvocationFuture<Void>?> { cont ->
            cont.resume(
                NIMClient.getService(MsgService::class.java).saveMessageToLocalEx(message, sync, timeTag)
            )
        }

    /**
     * Same pattern: the query is only started here, and its messages arrive later through the
     * returned future.
     */
    private suspend fun suspendQueryMessageListByTypes(
        types: List<MsgTypeEnum>?, anchor: IMMessage?, startTime: Long,
        direction: QueryDirectionEnum?, limit: Int, fromTop: Boolean
    ) = suspendCancellableCoroutine<InvocationFuture<MutableList<IMMessage>>?> { cont ->
        cont.resume(
            NIMClient.getService(MsgService::class.java).queryMessageListByTypes(
                types, anchor, startTime, direction, limit, fromTop
            )
        )
    }

    override fun pullMessageHistoryEx(
        anchor: IMMessage?,
        time: Long,
        limit: Int,
        direction: QueryDirectionEnum?,
        persist: Boolean
    ): InvocationFuture<MutableList<IMMessage>> {
        return NIMClient.getService(MsgService::class.java).pullMessageHistoryEx(anchor, time, limit, direction, persist)
    }

    /**
     * 删除聊天记录
     */
    override fun deleteChattingHistory(message: IMMessage?, serverDelete: Boolean) {
        NIMClient.getService(MsgService::class.java).deleteChattingHistory(message, serverDelete)
    }

    /**
     * Returns the SDK future as it is; the Long it completes with is not interpreted here.
     */
    override fun deleteMsgSelf(
        anchor: IMMessage?,
        msgId: String?
    ): InvocationFuture<Long>? {
        return NIMClient.getService(MsgService::class.java).deleteMsgSelf(anchor, msgId)
    }

    /**
     * 删除指定会话历史记录
     */
    override fun clearServerHistory(
        account: String?,
        sessionType: SessionTypeEnum?,
        serverClear: Boolean,
        extension: String?
    ) {
        NIMClient.getService(MsgService::class.java).clearServerHistory(account, sessionType, serverClear, extension)
    }

    override fun clearChattingHistory(
        sessionId: String?,
        type: SessionTypeEnum?,
        needRemoveRecentContact: Boolean
    ) {
        NIMClient.getService(MsgService::class.java).clearChattingHistory(sessionId, type, needRemoveRecentContact)
    }

    /**
     * 监听消息接受
     */
    override fun observeReceiveMessage(
        observer: Observer<MutableList<IMMessage>>?,
        register: Boolean
    ) {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(observer, register)
    }

    override fun updateIMMessageStatus(message: IMMessage?) {
        NIMClient.getService(MsgService::class.java).updateIMMessageStatus(message)
    }

    override fun updateIMMessage(message: IMMessage?) {
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }

    override fun setChattingAccount(
        chatTo: String?,
        chatType: SessionTypeEnum?
    ) {
        NIMClient.getService(MsgService::class.java).setChattingAccount(chatTo, chatType)
    }

    /**
     * 根据消息的 uuid 列表获取 IMMessage 列表 (阻塞调用)
     */
    override fun queryMessageListByUuidBlock(uuids: MutableList<String>): MutableList<IMMessage>? {
        return NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(uuids)
    }

    override fun observeRevokeMessage(callback: Observer<RevokeMsgNotification>?, register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java).observeRevokeMessage(callback, register)
    }

    override fun pullMessageHistoryExType(
        anchor: IMMessage?, time: Long, limit: Int, direction: QueryDirectionEnum?, msgTypes: Array<MsgTypeEnum>
    ): InvocationFuture<MutableList<IMMessage>> {
        return NIMClient.getService(MsgService::class.java).pullMessageHistoryExType(anchor, time, limit, direction, msgTypes)
    }

    override fun queryMessageListEx(
        anchor: IMMessage?, direction: QueryDirectionEnum?, limit: Int, asc: Boolean
    ): InvocationFuture<MutableList<IMMessage>> {
        return NIMClient.getService(MsgService::class.java).queryMessageListEx(anchor, direction, limit, asc)
    }
}
