/*
 * Builds the per-message business query for a team chat and turns the server's answer into typed
 * beans. buildRequestParams walks each IMMessage, asks getBusinessTypes which business kinds
 * apply, then asks getBusinessIds for that kind's ids, and packs everything into BusRequestParams
 * keyed by the message uuid. requestBusResults posts those params through queryBusinessResults and
 * suspends until the Rx callback resumes it. On success, parseDataList rewrites each
 * BusResultBean's dataList in place. The class keeps no state between calls.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.annotation.SuppressLint
import com.alibaba.fastjson.JSON
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.NormalReplayBean
import com.dalsalor.yiyuan.bean.chart.ReplyEmojiListBean
import com.dalsalor.yiyuan.bean.chart.TopicStateBean
import com.dalsalor.yiyuan.bean.chart.attachment.CommunityAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.chart.attachment.RedPacketAttachment
import com.dalsalor.yiyuan.bean.chart.msg.BusRequestParams
import com.dalsalor.yiyuan.bean.chart.msg.BusRequestParams.BusinessIds
import com.dalsalor.yiyuan.bean.chart.msg.BusResultBean
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.message.TopicReplyBean
import com.dalsalor.yiyuan.manager.NotifyMessageManager
import com.dalsalor.yiyuan.utils.GsonUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import qsch.qtech.qtech.user.AppManager

class NimBusinessMsg {

    /**
     * type is the numeric code sent as the business type and matched against
     * BusResultBean.businessType in results, so each value must stay distinct.
     */
    enum class BUSINESS(var type: Int) {
        TYPE_VOTE(2), //投票
        TYPE_GAME_SHARE(3), //游戏分享
        TYPE_REPLY(4), //回复
        TYPE_TOPIC_POST(5), //话题帖子
        TYPE_NORMAL_REPLAY_MESSAGE(6) //普通回复消息
    }

    /**
     * 解析业务结果数据
     */
    private fun parseDataList(bean: BusResultBean): BusResultBean {
        // Each raw item is written back to JSON and parsed into the bean for bean.businessType.
        // Items that parse to null are dropped. An unmatched businessType, or a null dataList,
        // leaves dataList as an empty list.
        val list = mutableListOf<Any>()

        bean.dataList?.forEach {
            when (bean.businessType) {
                BUSINESS.TYPE_GAME_SHARE.type -> {
                    GsonUtils.fromJson(GsonUtils.toJsonString(it), GameInfoResult.DataBean::class.java)?.apply { list.add(this) }
                }
                BUSINESS.TYPE_VOTE.type -> {
                    GsonUtils.fromJson(GsonUtils.toJsonString(it), VoteInfoBean::class.java)?.apply { list.add(this) }
                }

                BUSINESS.TYPE_REPLY.type -> {
                    GsonUtils.fromJson(GsonUtils.toJsonString(it), ReplyEmojiListBean::class.java)?.apply { list.add(this) }
                }
                BUSINESS.TYPE_TOPIC_POST.type -> {
                    GsonUtils.fromJson(GsonUtils.toJsonString(it), TopicStateBean::class.java)?.apply { list.add(this) }
                }
                BUSINESS.TYPE_NORMAL_REPLAY_MESSAGE.type -> {
                    GsonUtils.fromJson(GsonUtils.toJsonString(it), NormalReplayBean::class.java)?.apply { list.add(this) }
                }
            }
        }
        // The bean is changed in place, so requestBusResults can ignore the return value.
        bean.dataList = list
        return bean
    }

    /**
     * 组装业务id
     */
    private fun getBusinessIds(message: IMMessage, business: Int): MutableList<BusinessIds> {
        val list = ArrayList<BusinessIds>()
        // id holds the single id for game share, vote and reply. Topic post and normal reply add
        // their entries to list directly instead.
        var id = ""
        // The types are distinct, so at most one enum value matches business.
        BUSINESS.values().forEach { businessEnum ->
            if (business == businessEnum.type) {
                when (businessEnum) {
                    BUSINESS.TYPE_GAME_SHARE -> {
                        //attachment 就是发送分享游戏内容
                        val gameInfoAttachment = message.attachment as GameInfoAttachment
                        gameInfoAttachment.gameInfo.let { id = it.gameId.toString() }
                    }
                    BUSINESS.TYPE_VOTE -> {
                        //业务是投票
                        val voteInfo = (message.attachment as CommunityAttachment).voteInfo
                        if (voteInfo != null) id = voteInfo.voteId
                    }
                    BUSINESS.TYPE_REPLY -> { //TODO 回复信息仅拿 message.uuid作为拉取数据用
                        id = message.uuid
                    }

                    BUSINESS.TYPE_TOPIC_POST -> {
                        val attachment = message.attachment as CommunityAttachment
                        if (!AppManager.isEmptyString(attachment.id.toString())) {
                            list.add(BusinessIds(attachment.id.toString(), ""))
                        }

                        //状态为10时，补充ext_data中的回复id
                        if (attachment.state == 10) {
                            addTopicReplyIds(message, list)
                        }
                    }
                    BUSINESS.TYPE_NORMAL_REPLAY_MESSAGE -> {
                        val msgKey = NotifyMessageManager.instance.getMsgKey(message)
                        if (!AppManager.isEmptyString(msgKey)) {
                            list.add(BusinessIds(msgKey!!, ""))
                        }

                    }

                    else -> {
                    }
                }
            }
        }
        // For a game share with gameId 42, the result is [BusinessIds("42", "")]. For a reply, it
        // holds the message uuid. An empty id adds nothing.
        if (!AppManager.isEmptyString(id)) list.add(BusinessIds(id, ""))
        return list
    }

    /**
     * 从消息扩展字段ext_data中获取回复关联的业务id
     */
    private fun addTopicReplyIds(message: IMMessage, list: ArrayList<BusinessIds>) {
        val extension = message.remoteExtension
        // ext_data is re-serialised with fastjson and then parsed with Gson into TopicReplyBean.
        var `object` = extension?.get("ext_data")
        if (`object` != null) {
            try {
                var ext_data = JSON.toJSONString(`object`)
                val bean = GsonUtils.fromJson(ext_data, TopicReplyBean::class.java) ?: return
                // Each of the two reply ids is added only when both its description and its id are
                // non-empty. Its field value goes in as the second argument.
                if (!AppManager.isEmptyString(bean.extDesc) && !AppManager.isEmptyString(bean.extId)) {
                    list.add(BusinessIds(bean.extId, bean.extField))
                }
                if (!AppManager.isEmptyString(bean.ext2Desc) && !AppManager.isEmptyString(bean.ext2Id)) {
                    list.add(BusinessIds(bean.ext2Id, bean.ext2Field))
                }
            } catch (e: Exception) {
                // On a parse error, the entries added so far stay in list and the caller continues
                // normally.
                e.printStackTrace()
            }
        }
    }

    /**
     * 拿到是哪种业务
     */
    private fun getBusinessTypes(message: IMMessage): MutableList<BUSINESS>? {
        val list = mutableListOf<BUSINESS>()
        // Every message except a red packet asks for replies first. A notify message also asks for
        // normal replies. Example: a CommunityAttachment with voteInfo on a notify message gives
        // [TYPE_REPLY, TYPE_NORMAL_REPLAY_MESSAGE, TYPE_TOPIC_POST, TYPE_VOTE].
        list.add(BUSINESS.TYPE_REPLY)
        if (NotifyMessageManager.instance.isNotifyMessage(message)) {
            list.add(BUSINESS.TYPE_NORMAL_REPLAY_MESSAGE)
        }
        var businessType: BUSINESS? = null
        val attachment = message.attachment
        when {
            attachment is GameInfoAttachment -> { //游戏分享
                businessType = BUSINESS.TYPE_GAME_SHARE
            }
            attachment is CommunityAttachment -> { //社区帖子
                list.add(BUSINESS.TYPE_TOPIC_POST)
                if (attachment.voteInfo != null) { //仅投票帖需要投票
                    businessType = BUSINESS.TYPE_VOTE
                }
            }
            // Returning null here makes buildRequestParams send this message with an empty
            // business list.
            attachment is RedPacketAttachment -> {
                //红包业务
                return null
            }
        }
        // Both paths return the same list. businessType only decides whether game share or vote is
        // appended last.
        if (businessType != null) {
            list.add(businessType)
            return list
        }

        return list
    }

    /**
     * Output keeps the order of messageList, with exactly one MessageList per message, even when
     * its business list is empty.
     */
    fun buildRequestParams(tid: String, messageList: List<IMMessage>): BusRequestParams {
        val requestMessageList = ArrayList<BusRequestParams.MessageList>()

        messageList.forEach {
            val businessTypes = getBusinessTypes(it)
            val businessList = ArrayList<BusRequestParams.BusinessList>()
            businessTypes?.forEach { businessType ->
                val type = businessType.type
                // Ids are computed separately for each type, so a message asking for four types
                // runs getBusinessIds four times.
                val businessIds = getBusinessIds(it, businessType.type)

                businessList.add(BusRequestParams.BusinessList(type, businessIds))
            }
            //拿到messageId
            val messageId: String = it.uuid

            requestMessageList.add(BusRequestParams.MessageList(messageId, businessList))
        }

        return BusRequestParams(tid, requestMessageList)
    }

    @SuppressLint("CheckResult")
    suspend fun requestBusResults(params: BusRequestParams): BaseDataListModel<BusResultBean> {
        // The coroutine stays suspended until one of the subscribe callbacks, or the empty-list
        // branch, calls resume.
        return suspendCancellableCoroutine { continuation ->
            if (params.messageList.isNotEmpty()) {
                val bodyData = HashMap<String, Any>()
                bodyData["tid"] = params.tid
                bodyData["messageList"] = params.messageList
                // The returned disposable lets a cancelled coroutine stop the pending request.
                val disposable = BTApp.getInstances().httpServer.queryBusinessResults(BasePresenter.buildPostBody(bodyData))
                        .subscribe({
                            // Only successful responses have their data parsed. A failed response
                            // is resumed as the server returned it.
                            if (it.isSuccess()) {
                                it.dataList.forEach { data ->
                                    //拿到结果处理一下
                                    parseDataList(data)
                                }
                                continuation.resume(it)
                            } else {

                                continuation.resume(it)
                            }

                        }, {
                            // Transport or parsing errors become a failed model carrying the
                            // throwable's message, so callers get a result instead of an
                            // exception.
                            continuation.resume(BaseDataListModel.onFail(it.message))
                        })
                continuation.invokeOnCancellation { disposable.dispose() }
            } else {
                // An empty messageList fails at once with no network call.
                continuation.resume(BaseDataListModel.onFail("messageList is empty"))
            }
        }


    }

}
