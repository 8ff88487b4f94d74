/*
 * Turns a tapped message into navigation to the screen its action type selects, and sends the
 * message config requests over HTTP. A single shared instance comes from the lazy companion
 * property. openMessageTarget is the entry point: it builds a TrackData with buildTrackData, then
 * either starts an activity itself or hands off to openTopic, openGameTab or openCommunityTarget.
 * loadMessageConfig and updateOpenState subscribe to httpServer calls and send each success or
 * failure through the private callbacks into configListLiveData or resultLiveData. The callbacks
 * use postValue, so they may run on any thread.
 */
package com.dalsalor.yiyuan.main.message.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.message.MessageConfigBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.main.community.activity.CommunityDetailActivity
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameCommentActivity
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.game.activity.GameTopicActivity
import com.dalsalor.yiyuan.main.game.activity.MessageReplayActivity
import com.dalsalor.yiyuan.main.game.activity.OpenServerActivity
import com.dalsalor.yiyuan.main.gift.activity.GiftMainActivity
import com.dalsalor.yiyuan.main.gift.activity.MyGiftListActivity
import com.dalsalor.yiyuan.main.message.activity.MessageDetailActivity
import com.dalsalor.yiyuan.main.user.activity.MyVoucherActivity
import com.dalsalor.yiyuan.main.user.activity.VoucherListActivity
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity
import com.dalsalor.yiyuan.main.welfare.activity.WelfareListActivity
import app.core.helper.analytics.support.CustomerServiceHelper

class MessageCenterHelper {

    /**
     * Holds the outcome of updateOpenState: either the server's model or a failure model built
     * from the thrown error's message.
     */
    val resultLiveData = MutableLiveData<BaseDataModel<Int>>()
    val configListLiveData = MutableLiveData<BaseDataListModel<MessageConfigBean>>()

    companion object {
        // SYNCHRONIZED mode means that when several threads touch instance for the first time,
        // they still create only one helper.
        private val lazyInstance: Lazy<MessageCenterHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MessageCenterHelper() }
        val instance: MessageCenterHelper by lazyInstance
    }

    /**
     * Wraps the error message in a failure model so observers handle success and failure as the
     * same type.
     */
    private fun handleOpenError(e: Throwable) {
        val dataModel = BaseDataModel.onFail<Int>(e.message)
        resultLiveData.postValue(dataModel)
    }

    private fun onOpenSuccess(model: BaseDataModel<Int>) {
        resultLiveData.postValue(model)
    }

    private fun onConfigError(e: Throwable) {
        configListLiveData.postValue(BaseDataListModel.onFail(e.message))
    }

    private fun onConfigSuccess(model: BaseDataListModel<MessageConfigBean>) {
        configListLiveData.postValue(model)
    }

    /**
     * Type 0 opens the message detail by id and ignores args; any other type does nothing when
     * args is null. For example, type 1 with a url under the community post prefix opens
     * CommunityDetailActivity, and any other url opens WebActivity.
     */
    fun openMessageTarget(context: Activity, messageDetailBean: MessageDetailBean) {
        val trackData = buildTrackData(messageDetailBean.data)
        if (messageDetailBean.data.action.type == 0) {
            MessageDetailActivity.start(context, messageDetailBean.data.id)
        } else {
            val actionBean = messageDetailBean.data.action.args
            // The !! uses in the branches below depend on this null check; type 11 also falls back
            // to id 0.
            if (actionBean != null) {
                when (messageDetailBean.data.action.type) {
                    1 -> {
                        val url = messageDetailBean.data.action.args!!.url
                        if (url.startsWith("https://web.example/game/community/post/detail/")) {
                            CommunityDetailActivity.start(context, url, trackData)
                        } else {
                            WebActivity.jump(context, messageDetailBean.data.action.args!!.url, trackData)
                        }
                    }
                    2 -> openTopic(context, messageDetailBean.data.action.args!!, trackData)
                    3 -> openGameTab(context, messageDetailBean.data.action.args!!, trackData)
                    // Types 8 and 9 pass the whole action because openCommunityTarget branches on
                    // the type again.
                    8 -> openCommunityTarget(context, messageDetailBean.data.action, trackData)
                    9 -> openCommunityTarget(context, messageDetailBean.data.action, trackData)
                    11 -> {
                        val applyResultId = messageDetailBean.data.action.args?.applyResultId ?: 0
                        ApplyWelfareDetailActivity.jump(context, applyResultId)
                    }
                    12 -> CustomerServiceHelper.openUrlWithTrack(context, messageDetailBean.data.action.args!!.url)
                    13 -> MyGiftListActivity.jump(context)
                    14 -> MyVoucherActivity.jump(context)
                    100000 -> {
                        // no navigation for this type
                    }
                    else -> {
                        // This branch handles types not listed above. With objType 1, type 6 opens
                        // a topic by objId and every other type opens the reply screen. With
                        // objType 2, type 5 opens the game comment screen and every other type
                        // opens the reply screen. Any other objType does nothing.
                        if (actionBean.objType == 1) {
                            if (messageDetailBean.data.action.type == 6) {
                                GameTopicActivity.start(context, actionBean.objId, trackData)
                            } else
                                MessageReplayActivity.launchFromMessage(context, actionBean.commentId, actionBean.objId, "")
                        } else if (actionBean.objType == 2) {
                            if (messageDetailBean.data.action.type == 5) {
                                GameCommentActivity.start(context, "评价《${actionBean.gameName}》", actionBean.objId.toInt(), actionBean.gameName, actionBean.commentId, 0)
                            } else
                                MessageReplayActivity.launchFromGame(context, actionBean.commentId, actionBean.gameName, 1, actionBean.objId, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * gametab 0 opens game info and is the only path that forwards TrackData; 1 to 4 open the
     * welfare, gift, open-server and voucher lists; any other value does nothing.
     */
    fun openGameTab(
        activity: Activity,
        bean: MessageDetailBean.Data.Action.ActionBean,
        data: TrackData
    ) {
        if (bean.gametab == 0) {
            GameInfoActivity.jump(activity, bean.gameid, data)
        } else {
            when (bean.gametab) {
                1 -> {
                    WelfareListActivity.jump(activity, bean.gameid, bean.gameName)
                }

                2 -> {
                    GiftMainActivity.start(activity, bean.gameid, bean.gameName)
                }

                3 -> {
                    OpenServerActivity.jump(activity, bean.gameid, bean.gameName)
                }
                4 -> {
                    VoucherListActivity.jump(activity, bean.gameid)
                }
            }
        }
    }

    /**
     * Type 8 formats objId and articleId into a web path, for example objId "5" and articleId "7"
     * give ".../game/community/send/message/5?articleId=7". Type 9 opens the post by articleId.
     * Null args or any other type does nothing.
     */
    fun openCommunityTarget(
        context: Context,
        action: MessageDetailBean.Data.Action,
        trackData: TrackData,
    ) {
        when (action.type) {
            8 -> {
                action.args?.let {
                    WebActivity.jump(context, "https://web.example/${String.format("game/community/send/message/%s?articleId=%s", it.objId, it.articleId)}", trackData)
                }
            }
            9 -> action.args?.let {
                CommunityDetailActivity.start(context, it.articleId, trackData)
            }
            else -> {}
        }
    }

    /**
     * The common GET parameters are added before the request. The subscription is not kept, and
     * the result reaches observers only through configListLiveData.
     */
    @SuppressLint("CheckResult")
    fun loadMessageConfig() {
        val params = HashMap<String, Any>()
        val httpServer = BTApp.getInstances().httpServer
        BasePresenter.addGetParams(params)
        httpServer
                .getMessageCommands(params)
                .subscribe({ onConfigSuccess(it) }, { onConfigError(it) })
    }

    /**
     * Tags the event with this class's simple name, msgListType as type, title as name and mid as
     * id.
     */
    fun buildTrackData(data: MessageDetailBean.Data): TrackData {
        val trackData = TrackData.createTrackData(MessageCenterHelper::class.java.simpleName, "")
            .withType(data.msgListType.toString())
        trackData.withName(data.title)
        trackData.withId(data.mid.toString())
        return trackData
    }

    /**
     * The flag goes into the post body as a number, for example open=true and code "x" give
     * {"code":"x","open":1}; the outcome goes to resultLiveData.
     */
    @SuppressLint("CheckResult")
    fun updateOpenState(open: Boolean, code: String) {
        val params = HashMap<String, Any?>()
        params["code"] = code
        params["open"] = if (open) 1 else 0
        BTApp.getInstances().httpServer
                .updateMessageCommand(BasePresenter.buildPostBody(params))
                .subscribe({ onOpenSuccess(it) }, { handleOpenError(it) })
    }

    fun openTopic(
        context: Context,
        bean: MessageDetailBean.Data.Action.ActionBean,
        data: TrackData,
    ) {
        // The topic id comes from link_id, not from objId as in the objType-based branch of
        // openMessageTarget.
        GameTopicActivity.start(context, bean.link_id.toString(), data)
    }
}
