/*
 * Backs a community article detail screen with the article in one LiveData and its replies as
 * paged data in another, plus one-shot refresh, dismiss and height signals. The reply list comes
 * from a pipeline built in init: each posted (articleId, orderType, jumpArticleId) triple starts a
 * fresh paging flow, and local edits (likes, deletes, replaced or nested replies, manager binding)
 * transform the current PagingData and post it back into the same LiveData. Coroutine requests
 * that should not overlap keep a Job that is cancelled before relaunching. Rx requests are kept in
 * subscriptionMap under an endpoint key, and the previous one is disposed before resubscribing.
 * Manager rights are exposed as a StateFlow.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.collection.arrayMapOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import app.core.common.callback.CommunityManagerCallback
import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.sq.analytics.ToastUtils2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CommunityDetailViewModel : BaseVM<Any>() {
    /**
     * Replaced through copy() by the collect and praise handlers, so observers get a new object;
     * followMember instead edits focusStatus on the current object and does not notify observers
     * of this LiveData.
     */
    internal val communityDetailLive: MutableLiveData<CommunityDetailBean> = MutableLiveData()
    /**
     * Assigned once in init from the cached paging pipeline; edits are posted straight into it,
     * and the next PagingData emitted by the pipeline overwrites them.
     */
    private val replyPagingLive: MutableLiveData<PagingData<CommunityBeanPaging>>
    /**
     * Each posted triple restarts paging through flatMapLatest, even when it equals the previous
     * one, so reposting the same triple acts as a reload.
     */
    private val replyPageInfo: MutableLiveData<Triple<String, Int, Int>> = MutableLiveData()

    private val _refreshSignal = MutableLiveData<Unit>()
    val refreshSignal: LiveData<Unit> get() = _refreshSignal

    private val _dismissSignal = MutableLiveData<Unit>()
    val dismissSignal: LiveData<Unit> get() = _dismissSignal
    private val _followMemberResult by lazy {
        MutableLiveData<Int?>()
    }
    /**
     * Null is both the initial value and what a failed manager check emits, so collectors cannot
     * tell "not loaded" from "failed"; equal consecutive values are not re-delivered, as with any
     * StateFlow.
     */
    internal val _managerFlow = MutableStateFlow<CommunityManagerBean?>(null)
    val managerFlow: StateFlow<CommunityManagerBean?> = _managerFlow
    fun getCommunityDetail(): LiveData<CommunityDetailBean> {
        return communityDetailLive
    }

    private val _heightChanged = MutableLiveData<Unit>()

    /** Fires when the detail content changed its own height (a vote opened or closed). */
    val heightChanged: LiveData<Unit> get() = _heightChanged

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun notifyHeightChanged() {
        _heightChanged.value = Unit
    }

    fun emitRefreshSignal() {
        _refreshSignal.value = Unit
    }

    fun emitDismissSignal() {
        // Refresh is set before dismiss so that observers of both see the refresh first.
        emitRefreshSignal()
        _dismissSignal.value = Unit
    }

    fun postCommunityReadState(
        isCollect: Boolean,
        communityDetailBean: CommunityDetailBean
    ) {
        // Cancelling the previous job means only the latest read-state request can still be
        // running.
        readStateJob?.cancel()
        readStateJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            PostReadStateRequest(isCollect, communityDetailBean)(this)
        }
    }

    fun reportCommunityStatTime(articleId: Long, communityDetailBean: CommunityDetailBean) {
        reportJob?.cancel()
        reportJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            ReportCommunityStatRequest(communityDetailBean, articleId)(this)
        }
    }

    fun followMember() {
        followJob?.cancel()
        followJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // Returns without a request when no detail has loaded yet.
            val communityDetailBean = communityDetailLive.value ?: return@launch
            // Toggles the confirmed status: 1 becomes 0 and any other value (e.g. 0) becomes 1; a
            // null status stays null and is sent as null.
            val followStatus = communityDetailBean.focusStatus?.let { status -> if (status.toInt() == 1) 0 else 1 }
            val requestParams = arrayMapOf<String, Any?>("openid" to communityDetailBean.author?.openid, "focusStatus" to followStatus)
            val followMembers = BTApp.getInstances().httpServerKt.followMembers(
                BasePresenter.buildPostBody(
                    requestParams
                )
            )
            // On failure nothing changes, so the next tap toggles from the same confirmed state
            // again.
            if (followMembers.isFail) {
                return@launch
            }
            // The bean is edited in place and only the follow-status LiveData fires, so detail
            // observers are not re-notified.
            communityDetailBean.focusStatus = followStatus
            _followMemberResult.value = followStatus
        }
    }

    private fun uploadCommunityDetailFollow(baseDataModel: BaseDataModel<GameCommentCollectBean>?) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // Both a failed collect request (passed as null) and a response without data leave the
            // detail untouched.
            if (baseDataModel?.data == null || communityDetailLive.value == null) {
                return@launch
            }
            // A response whose collected field is null marks the article as not collected.
            communityDetailLive.value = communityDetailLive.value?.copy(
                collected =
                baseDataModel.data?.collected ?: false
            )
        }
    }

    fun getDetail(articleId: String, orderType: Int = -1) {
        detailJob?.cancel()
        detailJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // A failed response keeps the previously shown detail instead of clearing it.
            loadDetail(this@CommunityDetailViewModel, articleId, orderType)
        }
    }

    /**
     * With no reply list loaded yet the chain stops at the first let and nothing is posted.
     */
    private fun uploadLikeStatus(
        bean: CommunityDetailReplyBean,
        linkBeanInfo: LinkBeanInfo
    ) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            val value = replyPagingLive.value
            value?.let {
                // PagingData.map is applied lazily to items as the adapter receives them, so every
                // reply goes through ApplyReplyLikeStatus, which receives the praised bean and the
                // server result.
                it.map { item -> ApplyReplyLikeStatus(bean, linkBeanInfo)(item) }
            }?.let {
                replyPagingLive.postValue(
                    it
                )
            }
        }
    }

    fun uploadDialogCallback(bean: CommunityDetailReplyBean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            val value = replyPagingLive.value
            value?.let {
                it.map { beanPaging -> ReplaceDialogReply(bean)(beanPaging) }
            }?.let {
                replyPagingLive.postValue(
                    it
                )
            }
        }
    }

    fun deleteReplyBean(bean: CommunityDetailReplyBean?) {
        // A null bean returns before any coroutine is launched.
        if (bean == null) {
            return
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            val value = replyPagingLive.value
            value?.let {
                // Keeps only the items for which isNotDeletedReply returns true.
                it.filter { beanPaging -> isNotDeletedReply(beanPaging, bean) }
            }?.let {
                replyPagingLive.postValue(
                    it
                )
            }
        }
    }

    fun getReplyPages(articleId: String, orderType: Int = 0, jumpArticleId: Int = 0) {
        //刷新时加载第一页的评论
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // Note the default orderType here is 0 while getDetail defaults to -1.
            replyPageInfo.postValue(Triple(articleId, orderType, jumpArticleId))
        }
    }

    fun increaseViewNum(commentId: String) {
        // Not tracked by a Job, so repeated calls each send their own request.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            IncreaseViewNumRequest(commentId)(this)
        }
    }

    fun getReplyPaging(): LiveData<PagingData<CommunityBeanPaging>> {
        return replyPagingLive
    }

    private fun updateCommentReplyNestItem(newData: CommunityDetailReplyBean) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            val value = replyPagingLive.value
            value?.let {
                it.map { item -> ReplaceReplyNestItem(newData)(item) }
            }?.let {
                replyPagingLive.postValue(
                    it
                )
            }
        }
    }

    /**
     * Runs on the caller's thread without a coroutine; postValue makes the write safe from any
     * thread.
     */
    fun pointToCommentCallback(bean: CommunityDetailReplyBean) {
        val value = replyPagingLive.value
        value?.let {
            it.map(PointToCommentCallback(bean))
        }?.let {
            replyPagingLive.postValue(
                it
            )
        }
    }


    /**
     * One job per request kind that must not overlap; each launcher cancels its own job before
     * starting again.
     */
    private var detailJob:Job? = null
    private var readStateJob:Job? = null
    private var reportJob:Job? = null
    private var followJob:Job? = null


    fun getManagerCodes(communityId: String) {
        checkUserManager(communityId, object : CommunityManagerCallback {
            override fun onManagerError(massage: String) {
                // The manager callbacks run on the main thread through observeOn; launching here
                // lets the state flow's suspend emit be called.
                viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
                    _managerFlow.emit(null)
                }
            }

            override fun onManagerSuccess(dataBean: CommunityManagerBean) {
                viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
                    _managerFlow.emit(dataBean)
                }
            }
        })
    }

    fun getFollowStatus(): LiveData<Int?> {
        return _followMemberResult
    }

    private fun checkUserManager(communityId: String, callback: CommunityManagerCallback) {
        val params = HashMap<String, Any?>()
        params["communityId"] = communityId
        // Disposing the earlier check keeps a stale response from overwriting a newer one.
        val previousDisposable = subscriptionMap["yunXinImApp/communityCheckUserManager"]
        previousDisposable?.dispose()
        val communityUserManagerStateDisposable = BTApp.getInstances()
            .httpServer.checkCommunityUserManager(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseResult ->
                subscriptionMap["yunXinImApp/communityCheckUserManager"] = null
                if (baseResult.isSuccess) {
                    // The response data is cast directly to CommunityManagerBean.
                    callback.onManagerSuccess(baseResult.data as CommunityManagerBean)
                } else {
                    callback.onManagerError(baseResult.message)
                }
            }, { t ->
                subscriptionMap["yunXinImApp/communityCheckUserManager"] = null
                // A throwable without a message reaches the callback as the text "null", because
                // Kotlin turns a null into that string.
                callback.onManagerError(t.message.toString())
            })
        subscriptionMap["yunXinImApp/communityCheckUserManager"] = communityUserManagerStateDisposable
    }

    fun collectCommunity(articleId: Long, isCollected: Boolean) {
        val params = HashMap<String, Any?>()
        params["businessType"] = "0"
        params["businessId"] = articleId
        // Sends the target state: 1 to collect an article that is not collected, 0 to uncollect
        // it.
        params["status"] = if (!isCollected) 1 else 0
        val previousDisposable = subscriptionMap["community/userBusinessCollect"]
        if (previousDisposable != null && !previousDisposable.isDisposed) {
            previousDisposable.dispose()
        }
        val collectDisposable = BTApp.getInstances()
            .httpServer.userBusinessCollect(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ baseDataModel ->
                subscriptionMap["community/userBusinessCollect"] = null
                uploadCommunityDetailFollow(baseDataModel)
            }, {
                subscriptionMap["community/userBusinessCollect"] = null
                // Passing null makes the detail update a no-op, so a network error leaves the
                // shown collect state as it was.
                uploadCommunityDetailFollow(null)
            })
        subscriptionMap["community/userBusinessCollect"] = collectDisposable
    }

    fun getCommentReplyNestItem(bean: CommunityDetailReplyBean) {
        val params = HashMap<String, Any?>()
        // Only the bean's articleId is sent; the result goes to onReplyNestLoaded, and an error
        // goes to onReplyNestError.
        params["articleId"] = bean.articleId
        val previousDisposable = subscriptionMap["community/getCommentReplyNestItem"]
        if (previousDisposable != null && !previousDisposable.isDisposed) {
            previousDisposable.dispose()
        }
        val nestItemDisposable = BTApp.getInstances()
            .httpServer.getCommentReplyNestItem(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ onReplyNestLoaded(it) }, { onReplyNestError(it) })
        subscriptionMap["community/getCommentReplyNestItem"] = nestItemDisposable
    }

    fun commentPraiseReply(bean: CommunityDetailReplyBean) {
        praise(bean.articleId) {
            uploadLikeStatus(bean, it)
        }
    }

    fun commentPraiseDetail(bean: CommunityDetailBean) {
        val articleId = bean.articleId
        // A missing articleId is sent as 0.
        praise(articleId ?: 0L) { linkBean ->
            val type = linkBean.type
            val likeShow = linkBean.likeShow
            val likeShowStr = linkBean.likeShowStr
            // Only the like fields (type, likeShow, likeShowStr) are copied from the server result
            // into a new detail object; nothing is posted if the detail is not loaded.
            val value = communityDetailLive.value
            if (value != null) {
                communityDetailLive.postValue(
                    value.copy(type = type, likeShow = likeShow, likeShowStr = likeShowStr)
                )
            }
        }
    }

    private fun praise(articleId: Long, callback: (LinkBeanInfo) -> Unit) {
        val params = HashMap<String, Any?>()
        // Reply and detail praise share one key, so a new praise of either kind disposes any
        // praise still in flight.
        val previousDisposable = subscriptionMap["community/praise"]
        RxResponseTransformers.disposeQuietly(previousDisposable)
        params["articleId"] = articleId
        val praiseDisposable = BTApp.getInstances()
            .httpServer.praise(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ baseModel ->
                subscriptionMap["community/praise"] = null
                if (baseModel.isFail) {
                    // A server-side failure shows the server message and skips the callback, so no
                    // like state changes locally.
                    ToastUtils2.showToast(baseModel.message)
                    return@subscribe
                }
                callback(baseModel.data)
            }, {
                ToastUtils2.showToast("网络异常！")
            })
        subscriptionMap["community/praise"] = praiseDisposable
    }

    fun bindCommunityManager(bean: CommunityManagerBean?) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // The manager bean may be null; it is passed to withCommunityManager for each reply as
            // it is.
            getReplyPaging().value?.let {
                it.map { item -> withCommunityManager(item, bean) }
            }?.let {
                replyPagingLive.postValue(it)
            }
        }
    }

    init {
        // Pipeline order: triples, then flatMapLatest into a new paging flow (cancelling the
        // previous one), then items cast to CommunityBeanPaging, then the separator wrapper, then
        // cachedIn so loaded pages survive re-collection within viewModelScope, and finally
        // LiveData. Nothing is emitted until getReplyPages posts a triple.
        replyPagingLive = ReplyPagesSeparatorFlow(replyPageInfo.asFlow()
            .flatMapLatest { (articleId, orderType, jumpArticleId) ->
                replyPagingFlow(articleId, orderType, jumpArticleId)
            }
            .map { pagingData -> pagingData.map { item -> item as CommunityBeanPaging } })
            .cachedIn(viewModelScope)
            .asLiveData() as MutableLiveData<PagingData<CommunityBeanPaging>>
    }

    @Suppress("UNCHECKED_CAST")
    private fun replyPagingFlow(articleId: String, orderType: Int, jumpArticleId: Int): Flow<PagingData<Any>> {
        // A cold flow: ReplyPagesFlatMapLatest runs only when collected, receiving this collector
        // widened to FlowCollector<Any?> together with the triple. The unchecked cast holds only
        // if it emits PagingData values.
        return flow<PagingData<Any>> {
            ReplyPagesFlatMapLatest(this@CommunityDetailViewModel)
                .invoke(this as FlowCollector<Any?>, Triple(articleId, orderType, jumpArticleId))
        }
    }

    private fun onReplyNestError(th: Throwable) {
        // Only releases the key; the error is dropped and the reply list stays as it was.
        subscriptionMap["community/getCommentReplyNestItem"] = null
    }

    private fun onReplyNestLoaded(baseDataModel: BaseDataModel<CommunityDetailReplyBean>?) {
        subscriptionMap["community/getCommentReplyNestItem"] = null
        // A null or failed response leaves the list unchanged; otherwise the loaded reply replaces
        // its matching nested item through updateCommentReplyNestItem.
        if (baseDataModel != null && !baseDataModel.isFail) {
            updateCommentReplyNestItem(baseDataModel.data)
        }
    }


}
