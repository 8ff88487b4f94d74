/*
 * Drives a community reply-detail screen: it pages nested replies for one article, tracks the
 * current user-manager info, and sends praise and refresh requests. getReplyDetailPages feeds an
 * (articleId, highlight id) pair into pages, and flatMapLatest turns it into a paging flow whose
 * items are wrapped with the manager value current at that moment. The paged result is cached in
 * viewModelScope and exposed as LiveData. pointToCommentCallback, uploadLikeStatus and
 * deleteReplyBean post edited copies of that cached PagingData. Rx requests are stored in
 * subscriptionMap under one key per request kind, so starting a request of the same kind disposes
 * the earlier one.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityBeanPaging
import com.dalsalor.yiyuan.bean.community.CommunityDetailReplyBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.share.CommunityManagerBean
import com.dalsalor.yiyuan.http.requester.paging.PagingRequester
import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.sq.analytics.ToastUtils2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.util.HashMap

class CommunityReplyDetailViewModel : BaseVM<Any>() {
    /**
     * With no replay or buffer, a value emitted while nothing collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val replyDetailState: MutableSharedFlow<CommunityDetailReplyBean> = MutableSharedFlow()
    val replyDetailFlow: SharedFlow<CommunityDetailReplyBean> = replyDetailState
    /**
     * first is the article id; second is the comment id to highlight, where 0 or less means no
     * highlight.
     */
    private val pages = MutableLiveData<Pair<String, Int>>()
    /**
     * Stays null until bindUserManager emits a value.
     */
    private val mutableUserManager: MutableStateFlow<CommunityManagerBean?> = MutableStateFlow(null)
    private val userManagerFlow: StateFlow<CommunityManagerBean?> = mutableUserManager

    @OptIn(ExperimentalCoroutinesApi::class)
    private val _communityReplyDetailLivedata = pages.asFlow().flatMapLatest {
        PagingRequester().apply {
            put("articleId", it.first)
        }.getPagingFlow { requester ->
            // the first page also asks for the comment to highlight
            if (it.second > 0 && requester["pageNo"] == 1) {
                // The key is added to a copy, which leaves requester unchanged.
                val newParam = requester.toMutableMap()
                newParam["highlightCommentId"] = it.second
                BTApp.getInstances().httpServerKt.getCommentReplyNestDetail(newParam)
            } else {
                BTApp.getInstances().httpServerKt.getCommentReplyNestDetail(requester)
            }
        }.map { pagingData ->
            val managerBean = getUserManagerFlow().value
            pagingData.map { replyBean ->
                CommunityBeanPaging(replyBean = replyBean, userManager = managerBean)
            }
        }
    }.cachedIn(viewModelScope).asLiveData() as MutableLiveData<PagingData<CommunityBeanPaging>>

    /**
     * Read-only view handed to observers.
     */
    private val replyPagingLiveData: LiveData<PagingData<CommunityBeanPaging>> =
        _communityReplyDetailLivedata

    companion object {
        /**
         * Keys into subscriptionMap that track the in-flight request of each kind.
         */
        private const val KEY_UPDATE_COMMENT_REPLY_NEST_ITEM = "community/getCommentReplyNestItem"
        private const val KEY_PRAISE = "community/praise"
    }

    fun getReplyPagingLiveData(): LiveData<PagingData<CommunityBeanPaging>> {
        return replyPagingLiveData
    }

    /**
     * postValue keeps only the last value when several are posted before the main thread runs;
     * each delivered pair restarts paging.
     */
    fun getReplyDetailPages(bean: Pair<String, Int>) {
        viewModelScope.launch {
            pages.postValue(bean)
        }
    }

    /**
     * Emits a patched header reply to replyDetailFlow only when the server result differs.
     * Example: praiseSelf 0 and likeNum 5, with a server reply of type 1 and likeShow "6", emits a
     * copy with praiseSelf 1 and likeNum 6.
     */
    fun commentHeaderPraise(bean: CommunityDetailReplyBean) {
        sendPraise(bean) {
            if (it == null) return@sendPraise
            viewModelScope.launch {
                val likeStatus = it.type
                val likeCount = it.likeShow.toInt()
                val likeCountStr = it.likeShowStr
                if (likeStatus != bean.praiseSelf ||
                    likeCount != bean.likeNum ||
                    likeCountStr != bean.likeCountStr
                ) {
                    val newReplyBean =
                        bean.copy(
                            likeCountStr = likeCountStr,
                            likeNum = likeCount,
                            praiseSelf = likeStatus
                        )
                    replyDetailState.emit(newReplyBean)
                }
            }
        }
    }

    /**
     * Replaces every loaded item whose articleId matches bean; does nothing before the first page
     * has loaded.
     */
    fun pointToCommentCallback(bean: CommunityDetailReplyBean) {
        val value = _communityReplyDetailLivedata.value ?: return
        val newValue = value.map {
            if (it.replyBean.articleId == bean.articleId) {
                it.copy(replyBean = bean)
            } else it
        }
        _communityReplyDetailLivedata.postValue(newValue)
    }

    /**
     * StateFlow skips a value equal to the current one, so observers see no update in that case.
     */
    fun bindUserManager(bean: CommunityManagerBean?) {
        viewModelScope.launch {
            mutableUserManager.emit(bean)
        }
    }

    /**
     * Unlike commentHeaderPraise, the result patches the matching item inside the paged list
     * instead of emitting to replyDetailFlow.
     */
    fun commentPraise(bean: CommunityDetailReplyBean) {
        sendPraise(bean) {
            if (it == null) return@sendPraise
            uploadLikeStatus(bean, it)
        }
    }

    /**
     * Placed in a launch context, it prints an uncaught exception from that coroutine instead of
     * passing it to the thread's default handler.
     */
    private class UploadLikeErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private class UpdateCommentErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private class DeleteReplyBeanErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Pushes a refreshed reply to replyDetailFlow for collectors to show.
     */
    private fun updateCommentReplyNestItem(newBean: CommunityDetailReplyBean) {
        viewModelScope.launch(UpdateCommentErrorHandler()) {
            replyDetailState.emit(newBean)
        }
    }

    private fun uploadLikeStatus(
        bean: CommunityDetailReplyBean,
        linkBeanInfo: LinkBeanInfo
    ) {
        // Rebuilds the cached PagingData with new like fields on every item with the same
        // articleId, then posts it back.
        viewModelScope.launch(UploadLikeErrorHandler()) {
            val value = _communityReplyDetailLivedata.value ?: return@launch
            val newValue = value.map {
                if (it.replyBean.articleId == bean.articleId) {
                    val newReplyBean = it.replyBean.copy(
                        likeCountStr = linkBeanInfo.likeShowStr,
                        likeNum = linkBeanInfo.likeShow.toInt(),
                        praiseSelf = linkBeanInfo.type
                    )
                    it.copy(replyBean = newReplyBean)
                } else it
            }
            _communityReplyDetailLivedata.postValue(newValue)
        }
    }

    fun getUserManagerFlow(): StateFlow<CommunityManagerBean?> {
        return userManagerFlow
    }

    /**
     * Disposes any earlier fetch, so only the latest response reaches onReplyNestItemLoaded; the
     * network call runs on io and results are delivered on the main thread.
     */
    fun fetchReplyNestItem(bean: CommunityDetailReplyBean) {
        val requestParams: MutableMap<String, Any?> = HashMap()
        requestParams["articleId"] = bean.articleId
        val preSubscription = subscriptionMap[KEY_UPDATE_COMMENT_REPLY_NEST_ITEM]
        if (preSubscription != null && !preSubscription.isDisposed) {
            preSubscription.dispose()
        }
        val subscription = BTApp.getInstances().httpServer.getCommentReplyNestItem(
            setGetParams(requestParams)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { t ->
                    onReplyNestItemLoaded(t)
                },
                { t ->
                    onReplyNestItemError(t)
                }
            )
        subscriptionMap[KEY_UPDATE_COMMENT_REPLY_NEST_ITEM] = subscription
    }

    /**
     * Clears the tracking entry first, then ignores a null or failed response.
     */
    private fun onReplyNestItemLoaded(model: BaseDataModel<CommunityDetailReplyBean>?) {
        subscriptionMap[KEY_UPDATE_COMMENT_REPLY_NEST_ITEM] = null
        if (model == null || model.isFail) return
        updateCommentReplyNestItem(model.data)
    }

    /**
     * Clears the tracking entry and otherwise drops the error.
     */
    private fun onReplyNestItemError(throwable: Throwable?) {
        subscriptionMap[KEY_UPDATE_COMMENT_REPLY_NEST_ITEM] = null
    }

    /**
     * A second call disposes the first request, so only the newest praise reaches requesterStatus.
     * The callback gets the data on success and null on a network error, and is not called when
     * the server reports failure.
     */
    private fun sendPraise(communityDetailReplyBean: CommunityDetailReplyBean, requesterStatus: (LinkBeanInfo?) -> Unit) {
        val requestParams: MutableMap<String, Any> = HashMap()
        val preSubscription = subscriptionMap[KEY_PRAISE]
        RxResponseTransformers.disposeQuietly(preSubscription)
        requestParams["articleId"] = communityDetailReplyBean.articleId
        val subscription = BTApp.getInstances().httpServer.praise(
            setPostParams(requestParams)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t: BaseDataModel<LinkBeanInfo> ->
                    onPraiseResult(requesterStatus, t)
                },
                { t: Throwable ->
                    onPraiseError(requesterStatus, t)
                }
            )
        subscriptionMap[KEY_PRAISE] = subscription
    }

    /**
     * A failed result shows the server message as a toast and skips the callback.
     */
    private fun onPraiseResult(
        requesterStatus: (LinkBeanInfo?) -> Unit,
        baseModel: BaseDataModel<LinkBeanInfo>
    ) {
        subscriptionMap[KEY_PRAISE] = null
        if (baseModel.isFail) {
            ToastUtils2.showToast(baseModel.message)
            return
        }
        requesterStatus(baseModel.data)
    }

    /**
     * Shows a fixed network-error toast and passes null, which both callers treat as a signal to
     * do nothing.
     */
    private fun onPraiseError(
        requesterStatus: (LinkBeanInfo?) -> Unit,
        throwable: Throwable?
    ) {
        ToastUtils2.showToast("网络异常！")
        requesterStatus(null)
    }

    /**
     * A null bean is ignored; otherwise every loaded item with that articleId is filtered out of
     * the cached page data.
     */
    fun deleteReplyBean(bean: CommunityDetailReplyBean?) {
        bean ?: return
        viewModelScope.launch(DeleteReplyBeanErrorHandler()) {
            val value = _communityReplyDetailLivedata.value ?: return@launch
            val newValue = value.filter {
                it.replyBean.articleId != bean.articleId
            }
            _communityReplyDetailLivedata.postValue(newValue)
        }
    }
}
