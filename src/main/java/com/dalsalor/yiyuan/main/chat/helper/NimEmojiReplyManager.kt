/*
 * Keeps an in-memory cache of emoji replies per message ID and loads them from the server for one
 * chat room. A tap goes through clickEmoji, then sendReplyEmoji, then
 * refreshEmojiReplyMessageByRemote, which calls fetchReplyEmojiList, updates or clears the cache
 * entry and posts the result to replyLiveData. The cache methods are synchronized on the single
 * shared instance, and the map is created on the first write.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean
import com.dalsalor.yiyuan.bean.chart.ReplyOfMessageList
import com.dalsalor.yiyuan.manager.NimManager
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NimEmojiReplyManager {

    /**
     * Stays null until the first cacheReplyEmoji call, so reads made before then return null.
     */
    private var replyCache: HashMap<String, ReplyEmojiListBean>? = null

    /**
     * Observers get the bean for the message that was last refreshed, or a bean with a null reply
     * list once its replies are gone.
     */
    val replyLiveData = MutableLiveData<ReplyEmojiListBean>()

    companion object {
        // The lazy delegate is synchronized by default, so every caller gets the same instance and
        // shares its cache.
        private val INSTANCE : NimEmojiReplyManager by lazy { NimEmojiReplyManager() }

        fun getInstance() : NimEmojiReplyManager {
            return INSTANCE
        }
    }

    @Synchronized
    fun cacheReplyEmoji (
        replyEmojiBean : ReplyEmojiListBean
    ) {
        if (replyCache == null) {
            replyCache = HashMap()
        }
        // The sorted copy replaces the bean's list before it is stored, so cached beans are always
        // in reply-time order, and a null list stays null.
        replyEmojiBean.replyOfMessageList =
            replyEmojiBean.replyOfMessageList?.sortedWith(ReplyTimeComparator())
        // Caching the same message ID again replaces the earlier bean.
        replyCache?.put(replyEmojiBean.messageId, replyEmojiBean)
    }


    @Synchronized
    fun removeCachedReply(messageId : String) {
        // Does nothing if the cache was never created.
        replyCache?.run {
            if (containsKey(messageId)) {
                remove(messageId)
            }
        }
    }

    @SuppressLint("CheckResult")
    suspend fun fetchReplyEmojiList(messageIds: List<String>): BaseDataListModel<ReplyEmojiListBean> =
        suspendCoroutine { coroutine ->
            val map = HashMap<String, Any>()
            map["roomId"] = NimManager.getInstance().roomId
            map["messageIds"] = messageIds

            // Both success and failure resume the coroutine with a model, so callers check
            // isSuccess instead of catching exceptions.
            BTApp.getInstances().getHttpServer().getReplyEmojiList(BasePresenter.buildPostBody(map))
                .subscribe ({
                    coroutine.resume(it)
                }, {
                    coroutine.resume(BaseDataListModel.onFail(it.message))
                })
        }

    fun refreshEmojiReplyMessageByRemote(messageId: String) {
        // Returns at once; the fetch runs in GlobalScope, which is not tied to any screen's
        // lifecycle.
        GlobalScope.launch {
            val result = fetchReplyEmojiList(listOf(messageId))
            // On failure, nothing is posted and the cache is left as it was.
            if (result.isSuccess()) {
                // Only one ID was requested, so only the first entry is used.
                val bean = if (result.dataList.isNotEmpty()) {
                    result.dataList[0].apply {
                        cacheReplyEmoji(this)
                    }
                } else {
                    // An empty result means the message has no replies, so its cache entry is
                    // dropped and an empty bean is posted so observers can clear it.
                    removeCachedReply(messageId)
                    ReplyEmojiListBean(messageId, null)
                }
                // This uses postValue because the coroutine does not run on the main thread.
                replyLiveData.postValue(bean)
            }
        }
    }

    /**
     * A tap on a reply chip under a message replies with that same emoji as the logged-in user,
     * then reloads the message's replies from the server.
     */
    suspend fun clickEmoji(message: com.netease.nimlib.sdk.msg.model.IMMessage, emoji: ReplyOfMessageList) {
        val messageId = app.core.common.chat.room.listener.helper.MessageInfoHelper.getMessageId(message)
        val account = NimManager.getInstance().account
        val nickname = account?.let {
            com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil.getInstance().getDisplayName(it)
        } ?: ""
        val result = sendReplyEmoji(
            NimManager.getInstance().roomId, messageId, emoji.emojiCommonId,
            emoji.emojiCommonLabel, nickname, message.fromAccount ?: ""
        )
        // A failed send is neither refreshed nor reported.
        if (result.isSuccess) {
            refreshEmojiReplyMessageByRemote(messageId)
        }
    }

    @Synchronized
    fun getCachedReply(messageId: String): ReplyEmojiListBean? {
        return replyCache?.get(messageId)
    }

    @SuppressLint("CheckResult")
    suspend fun sendReplyEmoji(
        roomId: String,
        messageId: String,
        commonId: Int,
        commonName: String,
        nickname: String,
        speakAccId: String,
    ): BaseDataModel<Any> = suspendCoroutine {

        val map = HashMap<String, Any>()
        map["roomId"] = roomId
        map["messageId"] = messageId
        map["commonId"] = commonId
        map["commonName"] = commonName
        map["nickname"] = nickname
        map["speakAccId"] = speakAccId

        // The coroutine resumes on the main thread, because observeOn moves the callback there.
        BTApp.getInstances().getHttpServer().replyEmoji(BasePresenter.buildPostBody(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({ map ->
                it.resume(map)
            }, { errorMsg ->
                it.resume(BaseDataModel.onFail(errorMsg.message))
            }
            )
    }

    // Orders replies by the earliest reply time among their users
    private class ReplyTimeComparator : Comparator<ReplyOfMessageList> {
        /**
         * Example: if the first reply's users have reply times 5 and 9, and the second reply's
         * user has 7, this compares 5 with 7 and sorts the first reply earlier. A null user list
         * gives null, which compareValues orders before any time.
         */
        override fun compare(first: ReplyOfMessageList, second: ReplyOfMessageList): Int {
            val pa = first.replyOfEmojiUserList?.minOf { it.replyTime }
            val pb = second.replyOfEmojiUserList?.minOf { it.replyTime }
            return compareValues(pa, pb)
        }
    }
}
