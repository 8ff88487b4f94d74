/*
 * Backs a game detail screen. It sends requests for comments, comment guides, activities, gift
 * claims, download tips and hot-game picks, and posts each result to a LiveData that the screen
 * observes. Most requests are Rx subscriptions stored in subscriptionMap under a path-like key.
 * Starting a request first disposes the live one under the same key, and the success handler
 * clears the key. sendComment works the other way: it skips the new send while an earlier one is
 * still live. Paging reads currentPage, which only setCurrentPage changes, and hot-game results go
 * to the base class through setData.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import android.os.Build
import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.AppCommentGuideBean
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.bean.details.GameRelateResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.bean.details.Gift648Code
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import com.dalsalor.yiyuan.bean.game.GameInfoDownTipsBean
import com.dalsalor.yiyuan.bean.messagereplay.MessageReplayBean
import android.text.Html
import com.dalsalor.yiyuan.manager.ImgUploadManager
import app.core.logic.web.ApiResponse2
import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.qtech.user.StringUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers

/**
 * 游戏详情的ViewModel
 */
class GameInfoVM : BaseVM<GameRelateResult>() {
    /**
     * Written only by loadCommentGuide, holding the guides with null entries removed. It is null
     * when the response or its data is null, and it is exposed read-only as commentGuideListData.
     */
    private val commentGuideList: MutableLiveData<MutableList<AppCommentGuideBean>> by lazy {
        MutableLiveData<MutableList<AppCommentGuideBean>>()
    }
    val commentGuideListData: LiveData<MutableList<AppCommentGuideBean>>
        get() = commentGuideList

    /**
     * True when the raw guide list has at least one entry, counting null entries. A list holding
     * only nulls therefore shows the hint beside an empty guide list.
     */
    private val commentGuideHintVisible: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val commentGuideHintVisibleData: LiveData<Boolean>
        get() = commentGuideHintVisible

    /**
     * Receives pages loaded with isClear false. It also receives the empty GameCommentBean posted
     * on any comment-load error, even when a first page was requested.
     */
    val commentLiveData: MutableLiveData<GameCommentBean> by lazy { //首页列表
        MutableLiveData<GameCommentBean>()
    }
    /**
     * Set with value rather than postValue, because the send pipeline delivers on the main thread.
     * A failed send arrives as a model with code -1.
     */
    val sendCommentLiveData: MutableLiveData<BaseDataModel<CommentIdBean>> by lazy { //发送评论
        MutableLiveData<BaseDataModel<CommentIdBean>>()
    }

    val commentDetailLiveData: MutableLiveData<MessageReplayBean> by lazy { //文字评论详情
        MutableLiveData<MessageReplayBean>()
    }

    /**
     * Receives only results loaded with isClear true. Nothing is posted here on error.
     */
    val detailLiveData: MutableLiveData<GameCommentBean> by lazy { //详情页列表
        MutableLiveData<GameCommentBean>()
    }

    /**
     * Carries the upload response, or BaseDataListModel.onFail with the error's message.
     */
    val uploadImgLiveData: MutableLiveData<BaseDataListModel<String>> by lazy { //上传图片
        MutableLiveData<BaseDataListModel<String>>()
    }

    /**
     * A failed delete arrives as an ApiResponse2 with code -1.
     */
    val deleteBeanLiveData: MutableLiveData<ApiResponse2> by lazy { //删除评论
        MutableLiveData<ApiResponse2>()
    }

    /**
     * A failed like arrives as a TopicLikeBean with empty data, -1 inside and code -1.
     */
    val agreeCommentLiveData: MutableLiveData<TopicLikeBean> by lazy { //对评论点赞
        MutableLiveData<TopicLikeBean>()
    }

    /**
     * Starts at 1 and is read only when a comment load has isClear false. Only setCurrentPage
     * changes it, so the caller must advance it for each load-more.
     */
    private var currentPage = 1
    /**
     * Sent as pageSize by both comment loads. loadHotGames uses its own literal 10.
     */
    val pageSize = 10 //页展示数目

    // 玩趣游页面
    val gift648InfoLiveData by lazy {
        // Posted only when the server model reports isSuccess. Errors are ignored, so observers
        // get no update on failure.
        MutableLiveData<BaseDataModel<Gift648InfoBean>>()
    }

    // 玩趣游领取
    val recGift648LiveData by lazy {
        // Fed by both joinAuthActivity and getRecGift648, so observers cannot tell the two calls
        // apart by source.
        MutableLiveData<BaseDataModel<Gift648Code>>()
    }

    // 游戏福利社区
    val welfareCommunityLiveData by lazy {
        // Carries the activity list, or an onFail model with the error message.
        MutableLiveData<BaseDataListModel<GameWelfareCommunityBean>>()
    }

    // 游戏详情下载推荐
    val gameInfoDownLoadTipsLiveData by lazy {
        // Carries the server model as it is, or a model with code 1 built on error.
        MutableLiveData<BaseDataModel<GameInfoDownTipsBean>>()
    }

    /**
     * Installed on the coroutine in loadCommentGuide so that a failing request prints its stack
     * trace instead of reaching the default handler. sendComment's coroutine does not install it.
     */
    private class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Clearing the key lets the next uploadImages skip the dispose step.
     */
    private fun onUploadSuccess(model: BaseDataListModel<String>) {
        subscriptionMap["upload/imagesv2"] = null

        uploadImgLiveData.postValue(model)
    }

    /**
     * Unlike the success path, this leaves the key set. The next call disposes it only if it is
     * not already disposed.
     */
    private fun onUploadError(thr: Throwable) {
        uploadImgLiveData.postValue(BaseDataListModel.onFail(thr.message))
    }

    /**
     * There is no observeOn here, so the callbacks run on whatever thread the server observable
     * uses, which is why both use postValue.
     */
    fun uploadImages(photos: MutableList<String>) {
        val subscription = subscriptionMap["upload/imagesv2"]
        if(subscription != null && !subscription.isDisposed){
            subscription.dispose()
        }

        val disposable = BTApp.getInstances().httpServer.uploadImagesV2(BasePresenter.buildMultipartBodySimple(photos, 2))
            .subscribe(this::onUploadSuccess, this::onUploadError)

        subscriptionMap["upload/imagesv2"] = disposable
    }

    // 获取评论引导列表
    fun loadCommentGuide(gameId: Int) {
        // Assigning .value directly relies on viewModelScope running on the main dispatcher.
        viewModelScope.launch(CoroutineErrorHandler(CoroutineExceptionHandler)) {
            with(BTApp.getInstances().httpServerKt) {
                val map = mutableMapOf<String, Any>(
                    "gameId" to gameId
                )
                // A null response or null data yields a null list. filterNotNull drops null
                // entries before the list is stored.
                val resultData = getAppCommentGuideList(BasePresenter.addGetParams(map))?.data
                commentGuideList.value = resultData?.filterNotNull()?.toMutableList()
                // This check uses the unfiltered data, not the stored list.
                commentGuideHintVisible.value = !( resultData.isNullOrEmpty())
            }
        }
    }

    /**
     *  获取评论列表
     */
    fun loadGameComments(
        gameId: Int,
        isClear: Boolean
    ){
        // objType is fixed at 2 and orderType at 3. With isClear true, pageNo is 1 and the result
        // goes to detailLiveData. With isClear false and currentPage 3, pageNo is 3 and the result
        // goes to commentLiveData.
        val map = HashMap<String, Any>()
        map["objId"] = gameId
        map["objType"] = 2
        if (isClear) {
            map["pageNo"] = 1

        } else {
            map["pageNo"] = currentPage
        }
        map["orderType"] = 3
        map["pageSize"] = pageSize//每次加载给多少条数据

        // loadGameCommentsByOrder uses the same key, so each of the two loads cancels the other's
        // in-flight request and only the latest one posts.
        var subscription: Disposable? = subscriptionMap["comment/getgamecomment"]
        if(subscription != null && !subscription.isDisposed){
            subscription.dispose()
        }

        // subscribeOn moves the subscription to the io scheduler, while observeOn delivers the
        // callbacks on the main thread, whatever order the two calls are chained in.
        subscription = BTApp.getInstances().httpServer.getGameComment(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                onGetGameCommentResult(isClear, it)
            }, this::onGetGameCommentError)

        subscriptionMap["comment/getgamecomment"] = subscription
    }

    /**
     * A null body clears the key and posts nothing.
     */
    private fun onGetGameCommentResult(isClear: Boolean, it: GameCommentBean?) {
        subscriptionMap["comment/getgamecomment"] = null

        if(it != null) {
            if (isClear) {
                detailLiveData.postValue(it)
            } else {
                commentLiveData.postValue(it)
            }
        }
    }

    /**
     * Clears the key before posting. The error handler below leaves it set.
     */
    private fun onGetActivityListSuccess(model: BaseDataListModel<GameWelfareCommunityBean>) {
        subscriptionMap["game/gameDetail/getActivityList"] = null
        welfareCommunityLiveData.postValue(model)
    }

    private fun onGetActivityListError(thr: Throwable) {
        welfareCommunityLiveData.postValue(BaseDataListModel.onFail(thr.message))
    }

    /**
     *  游戏详情--活动列表
     */
    fun loadActivityList(
        gameId: Int,
        businessType: Int
    ){
        // Sends gameId and businessType as given, with no paging.
        val map = HashMap<String, Any>()
        map["gameId"] = gameId
        map["businessType"] = businessType

        var subscription = subscriptionMap["game/gameDetail/getActivityList"]
        // Drops any earlier activity-list request before the new one is stored under the same key.
        RxResponseTransformers.disposeQuietly(subscription)

        subscription = BTApp.getInstances().httpServer
            .getActivityList(setGetParams(map))
            .subscribe(this::onGetActivityListSuccess, this::onGetActivityListError)

        subscriptionMap["game/gameDetail/getActivityList"] = subscription
    }

    /**
     * Posts to commentLiveData whatever isClear was, so a failed first-page load reaches the
     * load-more observer instead of detailLiveData.
     */
    private fun onGetGameCommentError(thr: Throwable) {
        subscriptionMap["comment/getgamecomment"] = null
        commentLiveData.postValue(GameCommentBean())
    }

    /**
     *  获取二次过滤评论列表
     */
    fun loadGameCommentsByOrder(
        gameId: Int,
        isClear: Boolean,
        orderType: Int
    ){
        // Same request as loadGameComments except that the caller chooses orderType. Page choice
        // and result routing follow the same isClear rule.
        val map = HashMap<String, Any>()
        map["objId"] = gameId
        map["objType"] = 2
        map["orderType"] = orderType
        if (isClear) {
            map["pageNo"] = 1
        } else {
            map["pageNo"] = currentPage
        }
        map["pageSize"] = pageSize//每次加载给多少条数据

        var subscription: Disposable? = subscriptionMap["comment/getgamecomment"]
        if(subscription != null && !subscription.isDisposed){
            subscription.dispose()
        }
        subscription =
            BTApp.getInstances().httpServer.getGameComment(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onGetGameCommentSuccess(isClear, it)
                }, this::onGetGameCommentFailure)
        subscriptionMap["comment/getgamecomment"] = subscription
    }
    /**
     * Mirrors onGetGameCommentResult: it clears the shared key, drops a null body and routes by
     * isClear.
     */
    private fun onGetGameCommentSuccess(isClear: Boolean, baseDataModel: GameCommentBean?) {
        subscriptionMap["comment/getgamecomment"] = null

        if (baseDataModel != null) {
            if (isClear) {
                this.detailLiveData.postValue(baseDataModel)
            } else {
                this.commentLiveData.postValue(baseDataModel)
            }
        }
    }
    /**
     * Same as onGetGameCommentError: the empty bean goes to commentLiveData.
     */
    private fun onGetGameCommentFailure(thr: Throwable) {
        subscriptionMap["comment/getgamecomment"] = null
        commentLiveData.postValue(GameCommentBean())
    }

    /**
     * A null body clears the key and leaves sendCommentLiveData unchanged.
     */
    private fun onSendCommentSuccess(baseDataModel: BaseDataModel<CommentIdBean>?) {
        subscriptionMap["comment/addorupdatecomment"] = null

        if (baseDataModel != null) {
            sendCommentLiveData.value = baseDataModel
        }
    }

    /**
     * Builds a model with code -1 so observers learn that the send failed.
     */
    private fun onSendCommentError(thr: Throwable) {
        subscriptionMap["comment/addorupdatecomment"] = null
        val baseDataModel = BaseDataModel<CommentIdBean>()
        baseDataModel.code = -1
        sendCommentLiveData.value = baseDataModel
    }

    /**
     *  发表评论
     */
    fun sendComment(
        text: Editable,
        gameId: Int, photos: List<String>,
        starNum: Int,
        commentId: Int,
        fromValue: Int,
        gameTimeShow: Boolean,
        isOfficialModel: Boolean
    ){
        // The coroutine has no error handler, and the request is sent only after the text has been
        // encoded.
        viewModelScope.launch{
            // Html.toHtml writes characters outside plain ASCII as numeric entities, so the regex
            // turns each "&#N;" back into its character, e.g. "&#65;" becomes "A". This runs off
            // the main thread, before the request map is built.
            val comment = withContext(Dispatchers.IO) {
                val src = Html.toHtml(text)
                //解码
                val regex = Regex("&#(\\d+);")
                src.replace(regex) { matchResult ->
                    try {
                        // Char(Int) accepts only 0..65535. A larger code such as "&#128512;"
                        // throws, and the catch keeps the entity text as it was. A number that
                        // does not parse also leaves the match unchanged.
                        matchResult.groups[1]?.value?.toIntOrNull()?.let { Char(it) }
                            ?.toString()
                            ?: matchResult.groups[0]?.value.orEmpty()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        matchResult.groups[0]?.value.orEmpty()
                    }
                }
            }

            val map = HashMap<String, Any>()
            // commentId is sent when it is not -1, or whenever fromValue is non-zero. For example,
            // commentId -1 with fromValue 1 still sends commentId -1, while commentId -1 with
            // fromValue 0 omits it.
            if(commentId != -1 || fromValue != 0) {
                map["commentId"] = commentId
            }
            map["objType"] = 2
            map["objId"] = gameId
            map["comment"] = comment
            // The photo URLs are joined into one value by ImgUploadManager.
            map["picList"] = ImgUploadManager.getInstance().joinImageUrls(photos)
            map["starNum"] = starNum
            // The flag is sent as 1 or 0.
            map["gameTimeShow"] = if (gameTimeShow) 1 else 0
            if (isOfficialModel) {
                // 获取设备的标识作为标签
                map["phoneModel"] = Build.MODEL
            }

            // A send that is still live blocks this one, and the text encoded above is discarded.
            // A second tap therefore does nothing until the first send finishes and clears the
            // key.
            var subscription: Disposable? = subscriptionMap["comment/addorupdatecomment"]
            if (subscription != null && !subscription.isDisposed) {
                return@launch
            }

            // The last observeOn puts the callbacks on the main thread, which lets both handlers
            // assign value directly.
            subscription = BTApp.getInstances().httpServer.addOrUpdateComment(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this@GameInfoVM::onSendCommentSuccess, this@GameInfoVM::onSendCommentError)

            subscriptionMap["comment/addorupdatecomment"] = subscription
        }
    }

    /**
     *  删除评论
     */
    fun deleteComment(commentId: Int){
        // Only commentId is sent.
        val map = HashMap<String, Any>()
        map["commentId"] = commentId

        var subscription: Disposable? = subscriptionMap["comment/deletecomment"]
        if(subscription != null && !subscription.isDisposed){
            subscription.dispose()
        }

        subscription = BTApp.getInstances().httpServer.deleteComment(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(this::onDeleteCommentSuccess, this::onDeleteCommentError)

        subscriptionMap["comment/deletecomment"] = subscription

    }

    /**
     * A null body clears the key and posts nothing.
     */
    private fun onGetCommentDetailSuccess(model: MessageReplayBean?) {
        subscriptionMap["comment/getcommentdetail"] = null
        if (model != null) {
            this.commentDetailLiveData.postValue(model)
        }
    }

    /**
     * Posts an empty MessageReplayBean so observers still get a result on failure.
     */
    private fun onGetCommentDetailError(thr: Throwable) {
        subscriptionMap["comment/getcommentdetail"] = null

        this.commentDetailLiveData.postValue(MessageReplayBean())
    }

    /**
     *  获取文字评论详情
     */
    fun loadCommentDetail(gameId: Int, commentId: Int){
        // The request map holds only commentId.
        val map = HashMap<String, Any>()
        map["commentId"] = commentId

        var subscription = subscriptionMap["comment/getcommentdetail"]
        if(subscription != null && !subscription.isDisposed){
            subscription.dispose()
        }

        subscription = BTApp.getInstances().httpServer.getCommentDetail(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(this::onGetCommentDetailSuccess, this::onGetCommentDetailError)

        subscriptionMap["comment/getcommentdetail"] = subscription
    }

    /**
     * A null body clears the key and posts nothing.
     */
    private fun onDeleteCommentSuccess(model: ApiResponse2?) {
        subscriptionMap["comment/deletecomment"] = null
        if (model != null) {
            this.deleteBeanLiveData.postValue(model)
        }
    }

    private fun onDeleteCommentError(thr: Throwable) {
        subscriptionMap["comment/deletecomment"] = null

        val model = ApiResponse2()
        model.code = -1
        this.deleteBeanLiveData.postValue(model)
    }

    /**
     * The caller reads this to compute the next page before calling setCurrentPage.
     */
    fun getCurrentPage(): Int {
        return currentPage
    }

    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    /**
     *  对评论点赞
     */
    fun agreeComment(commentId: Int){
        // The key is disposed and replaced on every call, so rapid taps keep only the last like
        // request.
        val map = HashMap<String, Any?>()
        map["commentId"] = commentId
        var subscription: Disposable? = subscriptionMap["comment/praise"]
        if(subscription != null && !subscription.isDisposed){
            subscription.dispose()
        }
        subscription =BTApp.getInstances().httpServer.praiseComment(setGetParams(map))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onAgreeCommentSuccess, this::onAgreeCommentError)
        subscriptionMap["comment/praise"] = subscription
    }

    private fun onAgreeCommentSuccess(result: TopicLikeBean?) {
        subscriptionMap["comment/praise"] = null
        if (result != null) {
            this.agreeCommentLiveData.postValue(result)
        }
    }

    private fun onAgreeCommentError(thr: Throwable) {
        subscriptionMap["comment/praise"] = null

        // The failure marker carries an empty string and -1 in its data, plus code -1 on the bean.
        val result = TopicLikeBean(TopicLikeBean.Data("", -1))
        result.code = -1
        this.agreeCommentLiveData.postValue(result)
    }

    /**
     * 获取玩趣游详情
     */
    fun loadGameAuthActivity(
        gameId: Int
    ){
        // Errors go to ignoreError, which neither posts nor clears the key.
        val map: HashMap<String, Any> = HashMap()
        map["gameId"] = gameId

        var subscription = subscriptionMap["activity/getGameAuthActivity"]
        RxResponseTransformers.disposeQuietly(subscription)

        subscription = BTApp.getInstances().httpServer.getGameAuthActivity(setGetParams(map))
            .subscribe(this::onGetGameAuthActivitySuccess, this::ignoreError)

        subscriptionMap["activity/getGameAuthActivity"] = subscription
    }

    /**
     * 忽略异常信息
     */
    private fun ignoreError(thr: Throwable) {
    }

    /**
     * A model that does not report isSuccess is dropped, but its key is still cleared.
     */
    private fun onGetGameAuthActivitySuccess(model: BaseDataModel<Gift648InfoBean>) {
        subscriptionMap["activity/getGameAuthActivity"] = null
        if (model.isSuccess) {
            this.gift648InfoLiveData.postValue(model)
        }
    }

    /**
     * 参加玩趣游活动(领取对应游戏)
     */
    fun joinAuthActivity(gameId: Int){
        // getRecGift648 stores its request under the same key, so each of the two cancels the
        // other.
        val map: HashMap<String, Any> = HashMap()
        map["gameId"] = gameId

        var subscription = subscriptionMap["activity/joinauthactivityv2"]
        RxResponseTransformers.disposeQuietly(subscription)

        subscription = BTApp.getInstances().httpServer.joinAuthActivityV2(setPostParams(map))
            .subscribe(this::onJoinAuthActivitySuccess, this::onJoinAuthActivityError)

        subscriptionMap["activity/joinauthactivityv2"] = subscription
    }

    /**
     * 领取648礼包: the claim goes through the auth activity, with the claim type and the
     * click's track data; the result reaches recGift648LiveData like joinAuthActivity's.
     */
    fun getRecGift648(type: String, gameId: String, trackData: TrackData) {
        // Unlike the other calls, gameId arrives here as a String. The track data is sent as its
        // JSON text.
        val map: HashMap<String, Any> = HashMap()
        map["gameId"] = gameId
        map["type"] = type
        map["track"] = trackData.toJson().toString()

        var subscription = subscriptionMap["activity/joinauthactivityv2"]
        RxResponseTransformers.disposeQuietly(subscription)

        subscription = BTApp.getInstances().httpServer.joinAuthActivityV2(setPostParams(map))
            .subscribe(this::onJoinAuthActivitySuccess, this::onJoinAuthActivityError)

        subscriptionMap["activity/joinauthactivityv2"] = subscription
    }

    private fun onJoinAuthActivitySuccess(baseDataModel: BaseDataModel<Gift648Code>) {
        subscriptionMap["activity/joinauthactivityv2"] = null

        recGift648LiveData.postValue(baseDataModel)
    }

    /**
     * Leaves the key set and posts onFail with the error message.
     */
    private fun onJoinAuthActivityError(thr: Throwable) {
        recGift648LiveData.postValue(BaseDataModel.onFail(thr.message))
    }

    /**
     * 游戏安装前下载提醒
     */
    fun loadGameDownloadTips(gameId: Int){
        // Sends only gameId. The result is delivered without observeOn, which is why the handlers
        // use postValue.
        val map = HashMap<String, Any>()
        map["gameId"] = gameId

        var subscription = subscriptionMap["game/getGameDownloadTips"]
        RxResponseTransformers.disposeQuietly(subscription)

        subscription = BTApp.getInstances().httpServer.getGameDownloadTips(setGetParams(map))
            .subscribe(::onGetDownloadTipsSuccess, ::onGetDownloadTipsError)

        subscriptionMap["game/getGameDownloadTips"] = subscription
    }

    private fun onGetDownloadTipsSuccess(baseDataModel: BaseDataModel<GameInfoDownTipsBean>) {
        subscriptionMap["game/getGameDownloadTips"] = null

        gameInfoDownLoadTipsLiveData.postValue(baseDataModel)
    }

    /**
     * The error model has code 1 and the throwable's message. The success path posts the server's
     * model unchanged.
     */
    private fun onGetDownloadTipsError(thr: Throwable) {
        val dataModel = BaseDataModel<GameInfoDownTipsBean>().apply {
            code = 1
            message = thr.message
        }
        gameInfoDownLoadTipsLiveData.postValue(dataModel)
    }

    // 详情界面热门游戏推荐接口
    fun loadHotGames(type: Int = 0, categoryId: Int = 0, pageNo: Int = 0) {
        // type is sent as gameId only when it is non-zero, and categoryId is sent as change.
        // loadHotGames(5, 2, 1) sends gameId 5, change 2, pageNo 1 and pageSize 10. The default
        // arguments send no gameId, with change 0 and pageNo 0.
        val map = HashMap<String, Any>()
        if (type != 0) {
            map["gameId"] = type
        }
        map["change"] = categoryId
        map["pageNo"] = pageNo
        map["pageSize"] = 10
        var subscription: Disposable? = subscriptionMap["search/hotgame"]
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }

        subscription = BTApp.getInstances().httpServer.getHotGame(setGetParams(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(this::onGetHotGamesSuccess, ::logError)

        subscriptionMap["search/hotgame"] = subscription
    }

    /**
     * Shows the throwable's text to the user. The hot-game key is not cleared here.
     */
    private fun logError(thr: Throwable) {
        StringUtils2.showMessage(thr.toString())
    }

    /**
     * A code of 0 hands the result to the base class through setData. Any other code shows the
     * server message, and a null body is ignored.
     */
    private fun onGetHotGamesSuccess(data: GameRelateResult?) {
        subscriptionMap["search/hotgame"] = null
        if (data != null) {
            if (data.code == 0) {
                setData(data)
            } else {
                StringUtils2.showMessage(data.message)
            }
        }
    }
}
