/*
 * Backs the my-group-chats screen: it loads the subject bound to the current user, fetches
 * per-room tip ids, and builds the list of the user's own teams. getGroupList drives the main
 * path: it cancels any earlier run, builds GroupItemBean items, and adds emo-reply notices and
 * red-envelope tip flags to them. It then publishes the items to groupData and merges cached
 * recent contacts into that same list. Rx requests are stored in subscriptionMap under their API
 * path, so a repeat request disposes the earlier one first. groupData must hold a list before
 * mergeRecentContacts runs.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import android.util.Log
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.EmoReplyNoticeInfo
import com.dalsalor.yiyuan.bean.chart.GroupItemBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.main.chat.helper.DisturbHelper
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.nim.group.MyGroupListManager
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import com.netease.nimlib.sdk.msg.model.RecentContact

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import qsch.qtech.qtech.user.RxResponseTransformers
import app.core.common.helper.ChatRoomExitStore

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * 群聊viewModel
 */

class MyGroupViewModel : BaseVM<GameTopicBean>() {

    /**
     * 空列表提示状态
     */
    private val emptyState = ObservableField(false)

    /**
     * 消息提示
     */
    private val tips = MutableLiveData<List<String>>()

    /**
     * 我的群聊数据（搜索结果返回数据，最近联系人数据）
     */
    val groupData by lazy { MutableLiveData<ArrayList<GroupItemBean>>() }

    /**
     * 设置专题信息
     */
    fun onSubjectLoaded(bean: GameTopicBean) {
        // The request has completed, so drop its stored subscription for this path.
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = null
        setData(bean)
    }

    /**
     * 设置专题信息失败
     */
    fun onSubjectError() {
        // A failure still publishes a bean, marked by code -1, so observers get a result either
        // way.
        val bean = GameTopicBean()
        bean.code = -1
        setData(bean)
    }

    /**
     * Holds the current getGroupList run; it is lateinit, so getGroupList checks isInitialized
     * before cancelling it on the first call.
     */
    private lateinit var job: Job

    /**
     * 打开专题页
     */
    fun openSubjectPage(view: View) {
        val data: TrackData = buildTrackData()
        // Nothing opens when getUserData returns null.
        UserManager.getInstance().getUserData()?.let {
            GameTopicActivity.start(view.context, it.subjectId, data)
        }
    }

    /**
     * 获取用户名下的聊天室消息提示
     */
    fun fetchUserRoomTid() {
        if (UserManager.getInstance().getUserData() != null) {
            val params: MutableMap<String, Any> = HashMap()
            // Dispose any earlier request for the same path so only the newest result reaches
            // tips.
            RxResponseTransformers.disposeQuietly(subscriptionMap["yunXinImApp/getUserRoomTid"])
            subscriptionMap["yunXinImApp/getUserRoomTid"] = BTApp.getInstances().httpServer
                .getUserRoomTids(setGetParams(params))
                .subscribe({ model: BaseDataModel<List<String>> ->
                    subscriptionMap["yunXinImApp/getUserRoomTid"] = null
                    // On success tips gets the response data; on error it gets null rather than an
                    // empty list, so observers must handle both.
                    tips.postValue(model.data)
                }) { _: Throwable? -> tips.postValue(null) }
        }
    }

    /**
     * 合并最近联系人数据
     */
    fun mergeRecentContacts(map: Map<String, RecentContact>) {
        // Expects groupData to already hold a list, as getGroupList sets it before calling this.
        // Each recent contact is checked against every item by team id, e.g. contact t1 updates
        // only the item whose team.id is t1.
        val currentData = groupData.value as ArrayList<GroupItemBean>
        for ((_, value) in map) {
            for (info in currentData) {
                if (info.team.id == value.contactId) {
                    info.recentContact = value
                    info.timeShow = ReceiverUtil.formatTimestamp(value.time)
                }
            }
        }
        // Re-sort after merging so the order follows the new recent-contact data; reassigning the
        // same list notifies observers.
        ReceiverUtil.getInstance().sortGroupItems(currentData)
        groupData.value = currentData
    }

    fun getTips() = tips

    /**
     * Wraps the Rx request in a coroutine: a failed response, null data or an error all resume
     * with an empty list, so callers get no exception from here. Cancellation disposes the
     * subscription stored for this path.
     */
    private suspend fun getRedEnvelopeTips(): List<String> = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { RxResponseTransformers.disposeQuietly(subscriptionMap["yunXinImApp/getHbRedPoint"]) }
        RxResponseTransformers.disposeQuietly(subscriptionMap["yunXinImApp/getHbRedPoint"])
        subscriptionMap["yunXinImApp/getHbRedPoint"] = BTApp.getInstances().httpServer
            .getHbRedPoint(
                LinkedHashMap<String, Any>().also { BasePresenter.addGetParams(it) }
            )
            .map { if (it.isSuccess) it.data ?: emptyList<String>() else emptyList<String>() }
            .subscribe(
                {
                    cont.resume(it)
                },
                {
                    it.printStackTrace()
                    cont.resume(emptyList())
                }
            )
    }

    fun loadSubjectData() {
        val userData = UserManager.getInstance().getUserData()
        if (userData != null) {
            val params: MutableMap<String, Any> = HashMap()
            params["subjectid"] = userData.subjectId
            RxResponseTransformers.disposeQuietly(subscriptionMap["subjectfront/newgetappsubjectrelbyid"])
            // The request runs on the IO scheduler and callbacks run on the main thread, so
            // onSubjectLoaded and onSubjectError call setData there.
            subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = BTApp.getInstances().httpServer.getAppSubjectRelById(
                setGetParams(params)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { model: GameTopicBean -> onSubjectLoaded(model) }
                ) { _: Throwable? -> onSubjectError() }
        }
    }

    /**
     * 重新加载，优先加载提示消息
     */
    fun getGroupList(showTidList: List<String>?, refreshGroupList: Boolean = true) {
        // Cancel the previous run so an older, slower load cannot overwrite a newer list.
        if (this::job.isInitialized){
            job.cancel()
        }
        // Exceptions escaping this coroutine go to GroupListExceptionHandler, which only logs
        // them.
        job = viewModelScope.launch(GroupListExceptionHandler(this)) {
            // Start the red-envelope request now so it runs while the list is built and emo
            // replies load.
            val tipsDeferred = async {
                getRedEnvelopeTips()
            }
            // With refreshGroupList false the current list is reused, so only emo replies and tip
            // flags are refreshed.
            val groupList = if (!refreshGroupList){
                groupData.value ?: ArrayList()
            }else{
                val newGroupList = ArrayList<GroupItemBean>()
                MyGroupListManager.getInstance().getGroupList()
                    .filterKeys { teamId ->
                        if (showTidList != null) {
                            // A null showTidList keeps every team; otherwise only listed ids pass,
                            // e.g. ["t1"] keeps team t1 and an empty list keeps none.
                            showTidList.contains(teamId)
                        } else {
                            true
                        }
                    }
                    .values
                    .forEach {
                        // Only teams the user belongs to become items; mute state is false when no
                        // NIM account is available.
                        if (it.isMyTeam) {
                            val isMuted = NimManager.getInstance().account?.let { account ->
                                DisturbHelper.instance.isNoDisturb(account, it.id)
                            } ?: false
                            newGroupList.add(GroupItemBean("", it, isMuted))
                        }
                    }
                newGroupList
            }

            val exitTimes = getEmoReply(groupList)

            groupList.forEach {
                // Items with no matching notice keep their existing emoReply.
                val emoReply = exitTimes.find { item -> it.team.id == item.tid }
                if (emoReply != null) {
                    it.emoReply = emoReply
                }
            }

            val tipList = tipsDeferred.await()
            groupList.forEach {
                // E.g. tipList ["t1"] flags the t1 item and clears the flag on all others.
                it.showTips = tipList.contains(it.team.id)
            }

            // Drives the empty-list hint; true when no teams passed the filters.
            emptyState.set(groupList.size <= 0)
            groupData.value = groupList

            // Runs after groupData is set, because mergeRecentContacts reads groupData.value.
            getRecentData()
        }
    }

    private suspend fun getEmoReply(list: List<GroupItemBean>): List<EmoReplyNoticeInfo> = suspendCancellableCoroutine { cont ->
        val exitTimes = ChatRoomExitStore.getExitTimesInSeconds()
        val teamList = mutableListOf<String>()
        list.forEach {
            teamList.add(it.team.id)
        }
        // Only rooms found in both the exit store and the list are sent; e.g. exit times for t1
        // and t9 with list [t1] send one entry with tid t1 and its exit time.
        val filteredTimes = exitTimes.filterKeys {
            teamList.contains(it)
        }
        val requestList = filteredTimes.map { entry ->
            mapOf(
                "tid" to entry.key,
                "exitTime" to entry.value
            )
        }
        // Errors resume with an empty list, so getGroupList carries on without notices.
        val disposable = BTApp.getInstances().httpServer
            .getEmoReplyNotices(
                BasePresenter.buildPostBody(
                    mutableMapOf<String, Any>(
                        "exitList" to requestList
                    )
                )
            )
            .map { it.data ?: emptyList() }
            .subscribe(
                {
                    cont.resume(it)
                },
                {
                    it.printStackTrace()
                    cont.resume(emptyList())
                }
            )
        // Cancelling the caller disposes the pending request.
        cont.invokeOnCancellation { disposable.dispose() }
    }

    private suspend fun getRecentData(){
        val recentContactMap = GroupSessionManager.getInstance().getRecentContactsCached()
        mergeRecentContacts(recentContactMap)
    }

    private fun buildTrackData(): TrackData = TrackData.createTrackData(
        MyGroupViewModel::class.java.simpleName,
        MyGroupViewModel::class.java.simpleName
    )

    fun getEmptyState() = emptyState

    /**
     * Receives uncaught failures of the getGroupList coroutine and logs them under the view
     * model's class name instead of letting them propagate.
     */
    private class GroupListExceptionHandler(
        private val model: MyGroupViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d(model::class.java.simpleName, "getGroupList被取消")
        }

    }
}
