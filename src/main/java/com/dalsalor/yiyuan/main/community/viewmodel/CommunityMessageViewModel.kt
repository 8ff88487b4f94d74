/*
 * Handles the comment actions on a community post screen: rewarding a post, comment or floor
 * reply, posting comments and replies, mute checks, moderation, deletion and a room sync flag.
 * Some entry points fill in ids from the detail and reply beans and pass them to reward or
 * postComment. These run in viewModelScope under a stored job that the next call cancels. Other
 * entry points send an Rx request through BTApp's httpServer and store its disposable in
 * subscriptionMap, keyed by the endpoint path. Private handlers clear that map entry when the
 * request ends, then call back or emit on one of the shared flows, which the screen collects
 * through the read-only views.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.CommunityStatusBean
import com.dalsalor.yiyuan.bean.community.CommunitySyncConfig
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.dialog.CommentDialog
import com.dalsalor.yiyuan.utils.TaskUtils
import qsch.qtech.sq.analytics.ToastUtils2
import app.core.common.callback.CommunityStatusCallback
import qsch.qtech.qtech.user.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CommunityMessageViewModel : BaseVM<Any>() {
    /**
     * These shared flows have no replay and no buffer. So emit suspends until the current
     * collectors take the value, and a value emitted with no collector is lost. Each internal
     * mutable flow is exposed read-only by the property below it.
     */
    internal val detailEvents = MutableSharedFlow<CommunityDetailBean>()
    val detailEventsFlow: SharedFlow<CommunityDetailBean> = detailEvents
    internal val replyEvents = MutableSharedFlow<CommunityDetailReplyBean>()
    val replyEventsFlow: SharedFlow<CommunityDetailReplyBean> = replyEvents
    internal val replyPairEvents = MutableSharedFlow<Pair<CommunityDetailReplyBean, CommunityDetailReplyBean>>()
    val replyPairEventsFlow: SharedFlow<Pair<CommunityDetailReplyBean, CommunityDetailReplyBean>> = replyPairEvents
    /**
     * Carries the result of every posted comment or reply, and also ids pushed by emitCommentId.
     */
    internal val commentIdEvents = MutableSharedFlow<BaseDataModel<CommentIdBean>>()
    val commentIdEventsFlow: SharedFlow<BaseDataModel<CommentIdBean>> = commentIdEvents

    /**
     * A comment was rewarded: its id goes out on commentIdEventsFlow, as after posting a comment.
     */
    fun emitCommentId(commentId: Any) {
        viewModelScope.launch {
            // The id is turned into a string, so a Long 42 becomes CommentIdBean("42").
            commentIdEvents.emit(BaseDataModel<CommentIdBean>().apply { data = CommentIdBean(commentId.toString()) })
        }
    }
    internal val floorReplyEvents = MutableSharedFlow<CommunityDetailReplyBean>()
    val floorReplyEventsFlow: SharedFlow<CommunityDetailReplyBean> = floorReplyEvents
    internal val pagingStatusEvents = MutableSharedFlow<Pair<CommunityBeanPaging, CommunityStatusBean>>()
    val pagingStatusEventsFlow: SharedFlow<Pair<CommunityBeanPaging, CommunityStatusBean>> = pagingStatusEvents
    internal val headerReplyEvents = MutableSharedFlow<CommunityDetailReplyBean>()
    val headerReplyEventsFlow: SharedFlow<CommunityDetailReplyBean> = headerReplyEvents
    /**
     * Holds the latest showSyncStatus result from checkSyncReplayShow and starts at false. As a
     * StateFlow, it does not re-emit a value equal to the current one.
     */
    internal val loadingState = MutableStateFlow(false)
    val loadingStateFlow: StateFlow<Boolean> = loadingState



    /// [reward] 奖励发放时取消之前的请求
    private var rewardJob: Job? = null

    /// [postCommunityReply]/[postReplyByReply]/[postReplyByFloor]/[postComment] 评论/回复时取消之前的请求
    private var commendJob: Job? = null

    /**
     * 检查用户是否被禁言
     */
    fun checkUserMute(commentId: String, checkMuteListener: CommunityStatusCallback) {
        val params = HashMap<String, Any>()
        params["commentId"] = commentId
        // Disposing any earlier mute check still in flight keeps only one request per endpoint
        // key.
        subscriptionMap["yunXinImApp/communityCheckUserMute"]?.dispose()
        val subscribe = BTApp.getInstances().httpServer
            .communityCheckUserMute(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onMuteCheckSuccess(
                    checkMuteListener,
                    it
                )
            }, {
                onMuteCheckError(checkMuteListener, it)
            })
        // The handlers set this entry back to null once the request completes.
        subscriptionMap["yunXinImApp/communityCheckUserMute"] = subscribe
    }








    fun reward(
        content: String,
        articleId: Long,
        moduleId: Long,
        circleId: String,
        communityId: Long,
        gameId: Long,
        coinType: Int,
        recipientName: String,
        recipientArticleId: Long?,
        replyArticleId: Long?,
        block: suspend (BaseDataModel<CommentIdBean>) -> Unit
    ) {
        // A new reward cancels one that has not finished.
        rewardJob?.cancel()
        // The empty handler swallows any exception from the reward action, so a failure ends
        // quietly instead of crashing the scope.
        rewardJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // The action is built with this view model and the callback, then invoked at once.
            DoRewardAction(
                content,
                articleId,
                moduleId,
                circleId,
                communityId,
                gameId,
                coinType,
                recipientName,
                recipientArticleId,
                replyArticleId,
                this@CommunityMessageViewModel,
                block
            )()
        }
    }

    /**
     * 打赏文章
     * @param detailBean 文章详情
     */
    fun rewardByDetail(
        content: String,
        detailBean: CommunityDetailBean,
        rewardType: RewardTypeBean
    ) {
        // 参数
        val articleId = detailBean.articleId ?: return
        // If any id or the author nickname is missing, the method returns before reward, so no
        // request is made and nothing is emitted.
        val moduleId = detailBean.moduleId ?: return
        val circleId = detailBean.circleId ?: return
        val communityId = detailBean.communityId ?: return
        val gameId = detailBean.gameId ?: return
        val coinType = rewardType.coinType
        val authorName = detailBean.author?.nickName ?: return
        // Rewarding the post itself has no recipient or reply article, so both of those are null.
        reward(
            content,
            articleId,
            moduleId,
            circleId,
            communityId,
            gameId,
            coinType,
            authorName,
            null,
            null
        ) {
            detailEvents.emit(detailBean)
        }
    }

    /**
     * 打赏评论
     * @param replyHeaderBean 评论头部
     */
    fun rewardByReply(
        content: String,
        detailBean: CommunityDetailBean,
        replyHeaderBean: CommunityDetailReplyBean,
        rewardType: RewardTypeBean
    ) {
        // 参数
        val articleId = detailBean.articleId ?: return
        val moduleId = detailBean.moduleId ?: return
        val circleId = detailBean.circleId ?: return
        val communityId = detailBean.communityId ?: return
        val gameId = detailBean.gameId ?: return
        // The comment's own id is passed as both recipientArticleId and replyArticleId.
        val headerArticleId = replyHeaderBean.articleId
        val coinType = rewardType.coinType
        val authorName = replyHeaderBean.author?.nickName ?: return
        reward(
            content,
            articleId,
            moduleId,
            circleId,
            communityId,
            gameId,
            coinType,
            authorName,
            headerArticleId,
            headerArticleId
        ) {
            replyEvents.emit(replyHeaderBean)
        }
    }

    fun rewardByFloorReply(
        content: String,
        detailBean: CommunityDetailBean,
        replyHeaderBean: CommunityDetailReplyBean,
        replyFloorBean: CommunityDetailReplyBean,
        rewardType: RewardTypeBean
    ) {
        // 参数
        val articleId = detailBean.articleId ?: return
        val moduleId = detailBean.moduleId ?: return
        val circleId = detailBean.circleId ?: return
        val communityId = detailBean.communityId ?: return
        val gameId = detailBean.gameId ?: return
        val headerArticleId = replyHeaderBean.articleId
        val subItemBeanArticleId = replyFloorBean.articleId
        val coinType = rewardType.coinType
        val authorName = replyFloorBean.author?.nickName ?: return
        // The floor reply is the recipient and the header is the reply target. For example, header
        // 10 with floor 25 gives recipientArticleId 25 and replyArticleId 10.
        reward(
            content,
            articleId,
            moduleId,
            circleId,
            communityId,
            gameId,
            coinType,
            authorName,
            subItemBeanArticleId,
            headerArticleId,
        ) {
            replyPairEvents.emit(replyHeaderBean to replyFloorBean)
        }
    }

    /**
     * 检查是否被禁言
     */
    fun checkStatusByReply(bean: CommunityBeanPaging) {
        // The mute check uses the reply bean's articleId, as a string, for commentId.
        checkUserMute(bean.replyBean.articleId.toString(), object : CommunityStatusCallback {
            override fun onCommunityStatus(statusBean: CommunityStatusBean) {
                // The callback is a plain function, so emitting needs a coroutine. The paging bean
                // is paired with its status for the collector.
                viewModelScope.launch {
                    pagingStatusEvents.emit(bean to statusBean)
                }
            }
        })
    }

    /**
     * 发送评论
     */
    fun postCommunityReply(
        bean: CommunityDetailBean,
        commitBean: CommentDialog.CommitBean,
        block: ((BaseDataModel<CommentIdBean>) -> Unit)?
    ) {
        // For a top-level comment, commentId, commentContentId and replyArticleId are all "0". A
        // missing gameId, communityId, moduleId or circleId becomes an empty string, and a missing
        // articleId becomes "0". commitBean.subItem fills the anonymous position.
        postComment(
            commitBean.content,
            bean.gameId?.toString().orEmpty(),
            bean.communityId?.toString().orEmpty(),
            bean.articleId?.toString() ?: "0",
            "0",
            bean.moduleId?.toString().orEmpty(),
            "0",
            "0",
            commitBean.imgList,
            bean.circleId.orEmpty(),
            null,
            commitBean.subItem
        ) {
            // The optional caller callback runs first, then the result is broadcast.
            block?.invoke(it)
            commentIdEvents.emit(it)
        }
    }


    fun postComment(
        content: String,
        gameId: String,
        communityId: String,
        articleId: String,
        commentId: String,
        moduleId: String,
        commentContentId: String,
        replyArticleId: String,
        imageList: List<String>,
        circleId: String,
        authorName: String? = null,
        anonymous: Boolean = false,
        block: suspend (BaseDataModel<CommentIdBean>) -> Unit
    ) {
        // All posting entry points share this job, so a new post cancels any unfinished one.
        commendJob?.cancel()
        commendJob = viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // The request takes anonymous before circleId, an order that differs from this
            // method's own parameters.
            postCommendRequest(
                content,
                gameId,
                communityId,
                articleId,
                commentId,
                moduleId,
                commentContentId,
                replyArticleId,
                imageList,
                anonymous,
                circleId,
                authorName,
                block
            )
        }
    }



    /**
     * 回复评论
     */
    fun postReplyByReply(
        bean: CommunityDetailBean,
        replyHeaderBean: CommunityDetailReplyBean,
        commitBean: CommentDialog.CommitBean,
        block: ((BaseDataModel<CommentIdBean>) -> Unit)? = null
    ) {
        // A reply to a comment sets both commentId and commentContentId to the header's id and
        // passes the header author's nickname.
        postComment(
            commitBean.content,
            bean.gameId?.toString().orEmpty(),
            bean.communityId?.toString().orEmpty(),
            bean.articleId?.toString() ?: "0",
            replyHeaderBean.articleId.toString(),
            bean.moduleId?.toString().orEmpty(),
            replyHeaderBean.articleId.toString(),
            "0",
            commitBean.imgList,
            bean.circleId.orEmpty(),
            replyHeaderBean.author?.nickName,
            commitBean.subItem
        ) {
            block?.invoke(it)
            commentIdEvents.emit(it)
        }
    }

    /**
     * 回复楼中楼评论
     * @param bean 文章详情
     * @param replyHeaderBean 目前回复的评论头部
     * @param replyFloorBean 目前回复的楼层对象
     */
    fun postReplyByFloor(
        bean: CommunityDetailBean,
        replyHeaderBean: CommunityDetailReplyBean,
        replyFloorBean: CommunityDetailReplyBean,
        commitBean: CommentDialog.CommitBean,
        block: ((BaseDataModel<CommentIdBean>) -> Unit)?
    ) {
        // Inside a floor, commentId is the floor's id while commentContentId stays the header's
        // id. For example, header 10 and floor 25 give commentId "25" and commentContentId "10".
        postComment(
            commitBean.content,
            bean.gameId?.toString().orEmpty(),
            bean.communityId?.toString().orEmpty(),
            bean.articleId?.toString() ?: "0",
            replyFloorBean.articleId.toString(),
            bean.moduleId?.toString().orEmpty(),
            replyHeaderBean.articleId.toString(),
            "0",
            commitBean.imgList,
            bean.circleId.orEmpty(),
            replyFloorBean.author?.nickName,
            commitBean.subItem
        ) {
            block?.invoke(it)
            commentIdEvents.emit(it)
        }
    }



    fun manageComment(articleId: String, commentStatue: Int, block: () -> Unit) {
        // commentStatue is sent to the server as "type". Callers such as setArticleStatus choose
        // its value.
        val params = mapOf(
            "articleId" to articleId,
            "type" to commentStatue
        )
        // This follows the same dispose-then-store pattern as checkUserMute, keyed by this
        // endpoint.
        subscriptionMap["community/operateManageCommunityComment"]?.dispose()
        val subscribe = BTApp.getInstances().httpServer
            .operateManageCommunityComment(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onManageResult(block, it)
            }, {
                onManageError(it)
            })
        subscriptionMap["community/operateManageCommunityComment"] = subscribe
    }

    fun setArticleStatus(bean: CommunityDetailReplyBean, type: Int) {
        // headerReplyEvents is emitted only after onManageResult sees a non-failed result and runs
        // this block.
        manageComment(bean.articleId.toString(), type) {
            viewModelScope.launch {
                headerReplyEvents.emit(bean)
            }
        }
    }

    fun deleteReply(bean: CommunityDetailReplyBean) {
        deleteComment(bean.articleId.toString()) {
            // Only a successful delete emits. onDeleteError hands in a failed model, so a network
            // error stops here.
            if (it.isSuccess) {
                viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                    floorReplyEvents.emit(bean)
                }
            }
        }
    }

    fun deleteComment(commentId: String, block: (BaseDataModel<String>) -> Unit) {
        val params = hashMapOf<String, Any>()
        params["commentId"] = commentId
        subscriptionMap["community/deleteAppCommunityComment"]?.dispose()
        val subscribe = BTApp.getInstances().httpServer
            .deleteAppCommunityComment(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onDeleteResult(block, it)
            }, {
                onDeleteError(block, it)
            })
        subscriptionMap["community/deleteAppCommunityComment"] = subscribe
    }

    fun checkSyncReplayShow(commentId: String, communityId: String) {
        // The sync flag from the room info is pushed into loadingState.
        fetchRoomInfo(commentId, communityId) {
            viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                loadingState.emit(it)
            }
        }
    }

    fun fetchRoomInfo(commentId: String, communityId: String, block: (Boolean) -> Unit) {
        val params = hashMapOf<String, Any>()
        params["commentId"] = commentId
        params["communityId"] = communityId
        subscriptionMap["yunXinImApp/getCommunityRoomInfo"]?.dispose()
        // There is no observeOn here, so the result handler and block run on whatever scheduler
        // the request delivers on. checkSyncReplayShow moves into viewModelScope before emitting.
        val subscribe = BTApp.getInstances().httpServer
            .getCommunityRoomInfo(setPostParams(params))
            .subscribe({
                onRoomInfoResult(block, it)
            }, {
                onRoomInfoError(it)
            })
        subscriptionMap["yunXinImApp/getCommunityRoomInfo"] = subscribe
    }


    private fun onMuteCheckSuccess(
        checkMuteListener: CommunityStatusCallback,
        it: BaseDataModel<CommunityStatusBean>,
    ) {
        // Clearing the entry marks the request finished, so the next call's dispose lookup finds
        // nothing to cancel.
        subscriptionMap["yunXinImApp/communityCheckUserMute"] = null
        if (it.isSuccess) {
            checkMuteListener.onCommunityStatus(it.data)
        } else {
            // A non-success reply falls back to a default CommunityStatusBean, as an error does
            // below, so the listener hears back once for each completed request.
            checkMuteListener.onCommunityStatus(CommunityStatusBean())
        }
    }

    private fun onMuteCheckError(
        checkMuteListener: CommunityStatusCallback,
        it: Throwable,
    ) {
        subscriptionMap["yunXinImApp/communityCheckUserMute"] = null
        checkMuteListener.onCommunityStatus(CommunityStatusBean())
    }

    private fun onManageError(
        it: Throwable,
    ) {
        subscriptionMap["community/operateManageCommunityComment"] = null
        // Moderation errors show a fixed network-error toast and never call block.
        TaskUtils.post2({
            ToastUtils2.showToast("网络异常")
        })
    }

    private fun onManageResult(
        block: () -> Unit,
        it: BaseDataModel<Any>,
    ) {
        subscriptionMap["community/operateManageCommunityComment"] = null
        // A failed result shows the server's message and skips block. Otherwise block runs, then a
        // success toast is shown.
        if (it.isFail) {
            TaskUtils.post2({
                ToastUtils2.showToast(it.message)
            })
        } else {
            block()
            TaskUtils.post2({
                ToastUtils2.showToast("设置成功")
            })
        }
    }

    private fun onDeleteError(
        block: (BaseDataModel<String>) -> Unit,
        it: Throwable
    ) {
        subscriptionMap["community/deleteAppCommunityComment"] = null
        Logger2.log("communityDel", it.toString())
        // The error becomes a failed model carrying the network-error text, so block receives the
        // same type as a server reply.
        val fail = BaseDataModel.onFail<String>("网络异常")
        block.invoke(fail)
    }

    private fun onDeleteResult(
        block: (BaseDataModel<String>) -> Unit,
        it: BaseDataModel<String>
    ) {
        subscriptionMap["community/deleteAppCommunityComment"] = null
        // The server's message is shown whether or not the delete succeeded. Callers such as
        // deleteReply decide by isSuccess.
        TaskUtils.post2({
            ToastUtils2.showToast(it.message)
        })
        block.invoke(it)
    }

    private fun onRoomInfoError(it: Throwable) {
        // An error only clears the entry, so loadingState keeps its last value.
        subscriptionMap["yunXinImApp/getCommunityRoomInfo"] = null
    }

    private fun onRoomInfoResult(
        block: (Boolean) -> Unit,
        it: BaseDataModel<CommunitySyncConfig>
    ) {
        subscriptionMap["yunXinImApp/getCommunityRoomInfo"] = null
        if (it.isSuccess) {
            // A showSyncStatus of 1 yields true, and 0 or any other value yields false. A
            // non-success result never calls block.
            block.invoke(it.data.showSyncStatus == 1)
        }
        // 失败不做处理
    }


}
