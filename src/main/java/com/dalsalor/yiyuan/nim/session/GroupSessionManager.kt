package com.dalsalor.yiyuan.nim.session

import androidx.lifecycle.MutableLiveData
import app.common.core.im.team.TeamMemberInfo
import chat.im.core.ResultCallback.session.SessionContactListener
import com.dalsalor.yiyuan.nim.user.UserInfoManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import java.util.concurrent.ConcurrentHashMap
import qsch.qtech.qtech.try_.qtech.ChatRepository
import qsch.qtech.qtech.try_.qtech.MessageRepositoryFactory

/**
 * 群会话管理：最近会话、群聊未读数与群成员缓存，云信数据同步完成后由 NimManager 启动
 */
class GroupSessionManager {

    // 会话 id - 最近会话
    private val recentContacts = ConcurrentHashMap<String, RecentContact>()

    // "群 id#账号" - 群成员
    private val teamMembers = ConcurrentHashMap<String, TeamMemberInfo>()

    private var contactListener: SessionContactListener? = null

    private var started = false

    /**
     * 免打扰过滤：返回 true 的群会话不计入未读数
     */
    var disturbFilter: ((String) -> Boolean)? = null

    /**
     * 群聊未读消息总数
     */
    val unreadLiveData = MutableLiveData<Int>()

    /**
     * 最近一次变化的群会话
     */
    val recentContactLive = MutableLiveData<RecentContact>()

    private val recentContactObserver = Observer<List<RecentContact>> { list ->
        val teamContacts = list.filter { isTeamSession(it.sessionType) }
        if (teamContacts.isEmpty()) return@Observer
        teamContacts.forEach {
            recentContacts[it.contactId] = it
            recentContactLive.postValue(it)
        }
        postUnread()
        contactListener?.onRecentContactsUpdate(teamContacts)
    }

    private val messageObserver = Observer<List<IMMessage>> { list ->
        val teamMessages = list.filter { isTeamSession(it.sessionType) }
        if (teamMessages.isNotEmpty()) {
            contactListener?.onMessages(teamMessages)
        }
    }

    fun setContactListener(listener: SessionContactListener?) {
        contactListener = listener
    }

    /**
     * 注册会话和消息的监听，并载入本地的最近会话
     */
    suspend fun start() {
        if (!started) {
            started = true
            NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentContactObserver, true)
            NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(messageObserver, true)
        }
        val list = loadRecentContacts()
        if (list.isNotEmpty()) {
            contactListener?.onRecentContactsUpdate(list)
        }
    }

    private suspend fun loadRecentContacts(): List<RecentContact> {
        val list = MessageRepositoryFactory.create(SessionTypeEnum.Team.value)
            ?.queryRecentContacts()
            ?.filter { isTeamSession(it.sessionType) }
            .orEmpty()
        list.forEach { recentContacts[it.contactId] = it }
        postUnread()
        return list
    }

    /** 未读总数有变化时才通知：观察者（我的页）会重新查询会话，同一个数再通知会循环刷新 */
    private fun postUnread() {
        val filter = disturbFilter
        val total = recentContacts.values.filter { filter?.invoke(it.contactId) != true }.sumOf { it.unreadCount }
        if (unreadLiveData.value != total) unreadLiveData.postValue(total)
    }

    fun isTeamSession(sessionType: SessionTypeEnum?): Boolean {
        return sessionType == SessionTypeEnum.Team || sessionType == SessionTypeEnum.SUPER_TEAM
    }

    /**
     * 本地缓存的群会话，尚未载入时先查询
     */
    suspend fun getRecentContactsCached(): Map<String, RecentContact> {
        if (recentContacts.isEmpty()) {
            loadRecentContacts()
        }
        return HashMap(recentContacts)
    }

    fun getCachedTeamMember(teamId: String, account: String): TeamMemberInfo? {
        return teamMembers["$teamId#$account"]
    }

    /**
     * 先取缓存，没有时从会话类型对应的仓库查询并缓存
     */
    fun getTeamMember(repository: ChatRepository?, teamId: String, account: String): TeamMemberInfo? {
        return getCachedTeamMember(teamId, account)
            ?: repository?.queryTeamMemberBlock(teamId, account)?.also {
                teamMembers["$teamId#$account"] = it
            }
    }

    fun getUserInfo(account: String): NimUserInfo? {
        return UserInfoManager.getInstance().findUserInfo(account)
    }

    /**
     * 修改自己的群昵称，成功后丢弃缓存的成员资料
     */
    fun updateTeamNick(sessionType: Int, teamId: String, nick: String, callback: RequestCallback<Void>) {
        val future = MessageRepositoryFactory.create(sessionType)?.updateMyTeamNick(teamId, nick)
        if (future == null) {
            callback.onFailed(-1)
            return
        }
        future.setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                teamMembers.keys.removeAll { it.startsWith("$teamId#") }
                callback.onSuccess(param)
            }

            override fun onFailed(code: Int) {
                callback.onFailed(code)
            }

            override fun onException(exception: Throwable?) {
                callback.onException(exception)
            }
        })
    }

    companion object {
        private val INSTANCE by lazy { GroupSessionManager() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
