/*
 * Tracks group messages that mention the current account and puts one of them in LiveData for a
 * one-time prompt. registerListener installs a session listener. New messages go through
 * updateAitState for an immediate notice and through calcUnReadMessage into a cache with one entry
 * per session. When the connection is not persistent, recent contacts with unread messages start a
 * history pull, and the mentioning messages it finds are cached too. Setting currentSessionId or
 * calling removeCache drops cached entries, and hasAitLiveData turns false once the cache is
 * empty. updateAitState does nothing until loadAllGroupTeam or loadGroupTeamAgain has filled
 * groupTeamMap.
 */
package com.dalsalor.yiyuan.manager

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.main.chat.model.ait.AitManager
import com.dalsalor.yiyuan.nim.group.ImTeam
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import chat.im.core.ResultCallback.session.SessionContactListener

/**
 * 新版@消息管理
 */
object NewAitMessageManager {
    var currentAitMessage: IMMessage? = null
    var notifiedAit = false


    /**
     * Filled on an IO thread by loadAllGroupTeam or loadGroupTeamAgain; while it is null or empty,
     * updateAitState posts nothing.
     */
    var groupTeamMap: Map<String, ImTeam>? = null
    //缓存@的消息
    private val cacheMessages = ConcurrentHashMap<String, IMMessage>()

    val aitMessageLiveData = MutableLiveData<IMMessage?>()
    val hasAitLiveData = MutableLiveData(false)

    /**
     * Setting a non-null id drops that session's cached mention, so opening a chat clears its
     * pending prompt.
     */
    var currentSessionId: String? = null
    set(value) {
            field = value
            value?.let {
                removeCache(it)
            }
        }

    /**
     * Lets only the first history batch that holds a mention after pullRecentHistory push the
     * cache through updateAitState.
     */
    private var firstLoad = true

    /**
     * 清除数据
     */
    fun clearAll() {
        cacheMessages.clear()
        // With the listener detached, nothing more is cached until registerListener runs again.
        GroupSessionManager.getInstance().setContactListener(null)
    }


    fun registerListener(){
        //注册监听
        GroupSessionManager.getInstance().setContactListener(object : SessionContactListener {
            /**
             * 新的消息
             */
            override fun onMessages(imList: List<IMMessage>) {

                updateAitState(imList,true)
                //统计聊天列表未读消息
                calcUnReadMessage(imList)
            }

            /**
             * 最近会话
             */
            override fun onRecentContactsUpdate(recentContactList: List<RecentContact>) {
                //如果有点对点消息保存点对点信息
                if (!NimManager.getInstance().isPersistent) {
                    pullRecentHistory(recentContactList)
                }

            }


        })
    }


    /**
     * 拉取最近会话中消息的历史记录
     */
    private fun pullRecentHistory(list: List<RecentContact>) {
        firstLoad = true
        val contacts = list.sortedWith(
            RecentContactTimeComparator()
        )
        for (it in contacts) {
            // Unread counts above 100 are capped, so 250 unread pulls 100 text messages; sessions
            // with zero unread are skipped.
            val count = if (it.unreadCount > 100) 100 else it.unreadCount
            if (count <= 0) continue
            // An empty message stamped with the current time is the anchor, so the pull goes
            // backwards from now.
            val emptyMsg =
                MessageBuilder.createEmptyMessage(
                    it.contactId,
                    it.sessionType,
                    System.currentTimeMillis()
                )
            NIMClient.getService(MsgService::class.java).pullMessageHistoryExType(
                emptyMsg, 0,
                count, QueryDirectionEnum.QUERY_OLD, arrayOf(MsgTypeEnum.text)
            ).setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {

                override fun onResult(
                    code: Int,
                    result: List<IMMessage>?,
                    exception: Throwable?
                ) {
                    // A null result leaves the cache unchanged; the result code is not checked.
                    result?.let {
                        saveAitMessage(it)
                    }
                }
            })
        }
    }

    /**
     * 当进入聊天时移除缓存
     */
    fun removeCache(sessionId: String) {
        if (cacheMessages.containsKey(sessionId)) {
            cacheMessages.remove(sessionId)
        }
        // Checked even when the id was not cached, so any call on an empty cache resets the
        // indicator.
        if (cacheMessages.isEmpty()) {
            hasAitLiveData.postValue(false)
        }
    }


    /**
     * 获取当前对话缓存的消息
     */
    fun getCacheMessage(tid: String): IMMessage? {
        return cacheMessages.get(tid)
    }

    /**
     * 判断消息是否@了当前账号
     */
    private fun isAitMessage(message: IMMessage): Boolean {
        // Without a logged-in account, no message counts as a mention.
        NimManager.getInstance().account?.let {
            return AitManager.isAitFor(message, it)
        }
        return false
    }

    /**
     * 统计未读消息
     */
    private fun calcUnReadMessage(list: List<IMMessage>) {
        GlobalScope.launch(Dispatchers.IO) {
            for (message in list) {
                if (GroupSessionManager.getInstance().isTeamSession(message.sessionType)) {
                    // Messages of the session held in currentSessionId are not cached.
                    if (currentSessionId != message.sessionId) {
                        if (isAitMessage(message)) {
                            // Keyed by session id, so a later mention in the same session replaces
                            // the earlier one.
                            cacheMessages[message.sessionId] = message
                        }
                    }

                }
            }
        }
    }


    /**
     * 更新所有的群
     */
    fun loadAllGroupTeam(){
        GlobalScope.launch(Dispatchers.IO) {
            groupTeamMap = MyGroupListManager.getInstance().getGroupList()
            // Runs each cached mention through the non-websocket path now that the groups are
            // known.
            if (cacheMessages.isNotEmpty()) {
                for (messages in cacheMessages.values) {
                    updateAitState(listOf(messages),false)
                }
            }
        }
    }

    /**
     * 再次更新所有的列表，用于意外情况下的检查
     */
    fun loadGroupTeamAgain(imMessage: IMMessage){
        GlobalScope.launch(Dispatchers.IO) {
            groupTeamMap = MyGroupListManager.getInstance().getGroupList()
            updateAitState(listOf(imMessage), true)
        }
    }

    private fun saveAitMessage(list: List<IMMessage>) {
        GlobalScope.launch(Dispatchers.IO) {
            // Sorted newest first, so only the latest mention in the batch is cached before the
            // loop stops.
            val sortedWith = list.sortedWith(MessageTimeComparator())
            run exit@{
                sortedWith.forEach {
                    if (isAitMessage(it)) {
                        cacheMessages[it.sessionId] = it
                        if (firstLoad){
                            // Passes the whole batch, but the non-websocket path reads only the
                            // cache, not the list.
                            updateAitState(list, false)
                            firstLoad = false
                        }
                        return@exit
                    }
                }
            }
        }
    }

    /**
     * 一次性提示@状态
     */
    private fun updateAitState(list: List<IMMessage>,isWebSocket:Boolean) {
        if (list.isNotEmpty() && NimManager.getInstance().isConnected) {
            if (groupTeamMap.isNullOrEmpty()) {
                return
            }
            if (isWebSocket) {
                run exit@{
                    // Reversed so the last message of the batch is checked first; the first
                    // mention outside a do-not-disturb session is posted, and the loop stops.
                    list.reversed().forEach {
                        if (!DisturbHelper.instance.isNoDisturb(NimManager.getInstance().account!!,it.sessionId)){
                            if (isAitMessage(it)){
                                currentAitMessage = it
                                aitMessageLiveData.postValue(it)
                                hasAitLiveData.postValue(true)
                                notifiedAit = true
                                return@exit
                            }
                        }
                    }
                }

                return
            }

            // Skipped once a websocket mention has been posted; within this object, notifiedAit is
            // only ever set to true.
            if (cacheMessages.isNotEmpty() && !notifiedAit) {
                for (messages in cacheMessages.values) {
                    if (!DisturbHelper.instance.isNoDisturb(NimManager.getInstance().account!!, messages.sessionId)){
                        try {
                            if (currentAitMessage != null){
                               // A cached mention no newer than the current one ends the whole
                               // call. For example, a current time of 2000 and a cached time of
                               // 1500 stop here, and later entries are not checked.
                               if (currentAitMessage!!.time >= messages.time){
                                   return
                               }
                            }

                            // This only replaces an existing current message. When
                            // currentAitMessage is null, the cached one is posted but not stored.
                            if (currentAitMessage != null && currentAitMessage!!.time < messages.time){
                                currentAitMessage = messages
                            }
                            aitMessageLiveData.postValue(messages)
                        }catch (e:Exception){
                            Log.e("NewAitMessageManager", e.toString())
                        }
                        // Posted for each cached mention reached outside do-not-disturb sessions,
                        // even if the lines above threw.
                        hasAitLiveData.postValue(true)
                    }
                }
            }
        }
    }


}
