/*
 * Searches community posts and lets the user like or bookmark a post, publishing each outcome
 * through LiveData or SingleLiveEvent. Each action keeps one request per fixed key in the shared
 * subscriptionMap and cancels the previous one before starting. Handlers in the companion object
 * receive the view model explicitly, clear the key on success and post the result. Search results
 * travel with the page, origin type and keyword that produced them, and like and bookmark results
 * are stamped with the article id before being posted.
 */
package com.dalsalor.yiyuan.main.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.details.GameCommentCollectBean
import com.dalsalor.yiyuan.bean.search.TopicSearchBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers

class TopicSearchVM : BaseVM<BasePageModel<TopicSearchBean?>>() {
    /**
     * The list holds, in this order, the page number as a string, the origin type and the keyword,
     * as built in onSearchCommentsSuccess.
     */
    val searchComments =
        MutableLiveData<Pair<PageData<TopicSearchBean>, ArrayList<String>>>()

    /**
     * 点赞结果
     */
    val praiseResult = SingleLiveEvent<BaseDataModel<LinkBeanInfo>>()

    /**
     * 收藏帖子结果
     */
    var collectResult =
        MutableLiveData<Pair<BaseDataModel<GameCommentCollectBean>, String>>()

    fun searchComments(
        searchWord: String,
        page: Int,
        type: String,
        gameId: String,
        communityId: String,
        originType: String,
        keyWord: String,
        errorCallback: ErrorCallback<String?>?
    ) {
        // originType and keyWord are not sent and are only passed back with the result. Page size
        // is fixed at 10.
        val params = hashMapOf<String, Any>(
            "type" to type,
            "gameId" to gameId,
            "communityId" to communityId,
            "searchWord" to searchWord,
            "pageNo" to page,
            "pageSize" to "10"
        )
        val subscription = subscriptionMap["community/searchCommunityComment"]
        RxResponseTransformers.disposeQuietly(subscription)
        val subscribe: Disposable = BTApp.getInstances().httpServer.searchCommunityComments(setGetParams(params))
            .compose(RxResponseTransformers.pageTransformer<TopicSearchBean>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data -> onSearchCommentsSuccess(this, page, originType, keyWord, data) },
                { e -> onCommentsError(this, errorCallback, e) }
            )
        subscriptionMap["community/searchCommunityComment"] = subscribe
    }

    /**
     * 收藏文章
     */
    fun collectArticle(id: Int, isCollect: String) {
        val mapCache = hashMapOf<String?, Any?>()
        val pendingSubscription = subscriptionMap["community/userBusinessCollect"]
        if (pendingSubscription != null && !pendingSubscription.isDisposed) {
            pendingSubscription.dispose()
        }
        mapCache["businessType"] = "0"
        mapCache["businessId"] = id
        mapCache["status"] = isCollect
        // subscribeOn applies to the whole chain wherever it is placed, so the request runs on the
        // io scheduler and the handlers on the main thread.
        val subscribe = BTApp.getInstances().httpServer.collectUserBusiness(setGetParams(mapCache))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ model: BaseDataModel<GameCommentCollectBean>? ->
                onCollectSuccess(
                    this,
                    id,
                    isCollect,
                    model
                )
            }) { e: Throwable -> onCollectError(this, isCollect, e) }
        subscriptionMap["community/userBusinessCollect"] = subscribe
    }

    /**
     * 对帖子点赞
     */
    fun praiseArticle(id: Int) {
        val mapCache = hashMapOf<String?, Any?>()
        val subscription = subscriptionMap["community/praise"]
        RxResponseTransformers.disposeQuietly(subscription)
        mapCache["articleId"] = id
        // No schedulers are set here. The handlers only postValue, which delivers on the main
        // thread.
        val subscribe: Disposable = BTApp.getInstances().httpServer.praiseCommunity(setPostParams(mapCache))
            .subscribe(
                { baseModel: BaseDataModel<LinkBeanInfo> -> onPraiseSuccess(this, id, baseModel) }
            ) { e: Throwable? -> onPraiseError(this, e!!) }
        subscriptionMap["community/praise"] = subscribe
    }

    private companion object {
        private fun onSearchCommentsSuccess(
            model: TopicSearchVM,
            page: Int,
            originType: String,
            keyWord: String,
            data: PageData<TopicSearchBean>
        ) {
            model.subscriptionMap["community/searchCommunityComment"] = null
            val params = arrayListOf<String>()
            params.add(page.toString())
            params.add(originType)
            params.add(keyWord)
            model.searchComments.postValue(Pair(data, params))
        }

        private fun onCollectError(
            model: TopicSearchVM,
            isCollect: String,
            e: Throwable
        ) {
            model.subscriptionMap["community/userBusinessCollect"] = null
            // On error, a model with code 1 and no data is built, so observers still get a result
            // paired with the requested status.
            val baseModel = BaseDataModel<GameCommentCollectBean>()
            baseModel.code = 1
            model.collectResult.postValue(
                Pair(
                    baseModel,
                    isCollect
                )
            )
        }

        private fun onPraiseError(model: TopicSearchVM, e: Throwable) {
            model.praiseResult.postValue(BaseDataModel.onFail<LinkBeanInfo>(e.message))
        }

        private fun onCollectSuccess(
            model: TopicSearchVM,
            id: Int,
            isCollect: String,
            baseModel: BaseDataModel<GameCommentCollectBean>?
        ) {
            model.subscriptionMap["community/userBusinessCollect"] = null
            if (baseModel != null) {
                // The response data is tagged with the article id so observers can match the
                // result to the post. A null response posts nothing.
                baseModel.data!!.articleId = id
                model.collectResult.postValue(Pair(baseModel, isCollect))
            }
        }

        private fun onPraiseSuccess(
            model: TopicSearchVM,
            id: Int,
            baseModel: BaseDataModel<LinkBeanInfo>
        ) {
            model.subscriptionMap["community/praise"] = null
            // The id passed to praiseArticle is written into the data before it is posted.
            baseModel.data!!.articleId = id
            model.praiseResult.postValue(baseModel)
        }

        private fun onCommentsError(
            model: TopicSearchVM,
            errorCallback: ErrorCallback<String?>?,
            e: Throwable
        ) {
            model.subscriptionMap["community/searchCommunityComment"] = null
            // Without a callback the error is dropped. With one, only a fixed message is shown,
            // not the exception.
            if (errorCallback != null) {
                errorCallback.showErrorMsg("帖子数据错误")
            }
        }
    }
}
