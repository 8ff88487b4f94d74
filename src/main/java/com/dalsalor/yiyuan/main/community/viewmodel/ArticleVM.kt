/*
 * Drives the community screens' network requests and hands each response to its own observable
 * field for the UI to watch. Each public load method builds a parameter map, passes it through
 * setGetParams or setPostParams, subscribes to the matching httpServer call, and routes the
 * outcome to a success or error handler in the companion object, which posts onto the field. Most
 * loaders keep their Disposable in subscriptionMap under an endpoint-path key and dispose whatever
 * is stored there before starting, so a repeated call replaces the one still in flight.
 * loadCommunityModules, loadArticleQuantity, loadArticlePage and reportExploreVisits store
 * nothing, so their earlier requests keep running and each one may still post a result.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.community.ArticleInfoBean
import com.dalsalor.yiyuan.bean.community.ArticlePageInfoBean
import com.dalsalor.yiyuan.bean.community.ArticleQuantityBean
import com.dalsalor.yiyuan.bean.community.BannerInfoBean
import com.dalsalor.yiyuan.bean.community.CommentMassage
import com.dalsalor.yiyuan.bean.community.CommunityCircleInfo
import com.dalsalor.yiyuan.bean.community.HotSearchBean
import com.dalsalor.yiyuan.bean.community.LinkBeanInfo
import com.dalsalor.yiyuan.bean.init.GamePackageName

import qsch.qtech.qtech.user.AppUtils
import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.qtech.user.StringUtils2

/**
 * Several subscribe calls below discard the returned Disposable, and this annotation keeps lint
 * from flagging them.
 */
@SuppressLint("CheckResult")
class ArticleVM : BaseVM<Any>() {

    /**
     * Page size for the article, focus-comment and browse-comment lists; loadRecommendCircles
     * sends its own size of 20 instead.
     */
    private val pageSize = 10

    val bannerResult = SingleLiveEvent<BaseDataListModel<BannerInfoBean>>()

    val interestCircleResult = SingleLiveEvent<BaseDataListModel<CommunityCircleInfo>>()

    val recommendCircleResult = SingleLiveEvent<BasePageModel<CommunityCircleInfo>>()

    /**
     * Only this class can replace the instance; observers can read it but cannot swap it out.
     */
    var articleResult = SingleLiveEvent<BasePageModel<ArticleInfoBean>>()
        private set

    val commentMessageResult = SingleLiveEvent<BaseDataModel<CommentMassage>>()

    val myFocusCommentResult = SingleLiveEvent<BasePageModel<ArticleInfoBean>>()

    val browseCommentResult = SingleLiveEvent<BasePageModel<ArticleInfoBean>>()

    val praiseResult = SingleLiveEvent<BaseDataModel<LinkBeanInfo>>()

    val hotSearchResult = SingleLiveEvent<BaseDataListModel<HotSearchBean>>()

    /**
     * Unlike the SingleLiveEvent fields, this is a plain MutableLiveData created on first access,
     * so it holds the last posted pair and gives it to each new observer. The Int is the caller's
     * list index from loadArticleQuantity, which lets the UI update one row.
     */
    val quantityArticle: MutableLiveData<Pair<Int, ArticleQuantityBean>> by lazy {
        MutableLiveData()
    }

    /**
     * Game ids, as strings, of at most three of the user's games that are installed on this
     * device; the list is empty when the request fails or returns nothing usable.
     */
    val gameNameResult = SingleLiveEvent<List<String>>()

    /**
     * Handlers take the view model as a parameter instead of capturing it, and all of them use
     * postValue, which may be called from any thread the request completes on.
     */
    private companion object {

        private fun ignoreErrorQuietly(e: Throwable) = Unit

        // Together with ignoreResult, this lets reportExploreVisits fire and forget: neither
        // outcome reaches any field.
        private fun ignoreError(e: Throwable) = Unit

        //忽略服务器的结果
        private fun ignoreResult(result: Any?) = Unit

        // Error handlers turn the throwable's message into a failed model on the field. Unlike
        // success handlers, they leave the subscriptionMap entry in place until the next call to
        // the same loader disposes it.
        private fun onBrowseCommentError(vm: ArticleVM, e: Throwable) {
            vm.browseCommentResult.postValue(BasePageModel<ArticleInfoBean>().onFail(e.message))
        }

        private fun onBannerError(vm: ArticleVM, e: Throwable) {
            vm.bannerResult.postValue(BaseDataListModel.onFail(e.message))
        }

        private fun onInterestCircleError(vm: ArticleVM, e: Throwable) {
            vm.interestCircleResult.postValue(BaseDataListModel.onFail(e.message))
        }

        private fun onRecommendCircleError(vm: ArticleVM, e: Throwable) {
            vm.recommendCircleResult.postValue(BasePageModel<CommunityCircleInfo>().onFail(e.message))
        }

        private fun onArticlePageError(vm: ArticleVM, e: Throwable) {
            vm.articleResult.postValue(BasePageModel<ArticleInfoBean>().onFail(e.message))
        }

        private fun onCommentMessageError(vm: ArticleVM, e: Throwable) {
            vm.commentMessageResult.postValue(BaseDataModel.onFail(e.message))
        }

        private fun onMyFocusCommentError(vm: ArticleVM, e: Throwable) {
            vm.myFocusCommentResult.postValue(BasePageModel<ArticleInfoBean>().onFail(e.message))
        }

        private fun onPraiseError(vm: ArticleVM, e: Throwable) {
            vm.praiseResult.postValue(BaseDataModel.onFail(e.message))
        }

        private fun onHotSearchError(vm: ArticleVM, e: Throwable) {
            vm.hotSearchResult.postValue(BaseDataListModel.onFail(e.message))
        }

        // A failed package lookup posts an empty list, the same value as a successful but empty
        // response, so observers cannot tell the two apart.
        private fun onGamePackageError(vm: ArticleVM, e: Throwable) {
            vm.gameNameResult.postValue(emptyList())
        }

        // Clearing the key marks the request as finished, so the next loader call finds nothing to
        // dispose.
        private fun onBrowseCommentSuccess(vm: ArticleVM, baseModel: BasePageModel<ArticleInfoBean>) {
            vm.subscriptionMap["community/getBrowseRecommendCommunityCommentList"] = null
            vm.browseCommentResult.postValue(baseModel)
        }


        private fun onBannerSuccess(vm: ArticleVM, baseModel: BaseDataListModel<BannerInfoBean>) {
            vm.subscriptionMap["communityBanner/getList"] = null
            vm.bannerResult.postValue(baseModel)
        }

        private fun onInterestCircleSuccess(vm: ArticleVM, bean: BaseDataListModel<CommunityCircleInfo>) {
            vm.subscriptionMap["squareApp/myInterestCircle"] = null
            vm.interestCircleResult.postValue(bean)
        }

        private fun onRecommendCircleSuccess(vm: ArticleVM, baseModel: BasePageModel<CommunityCircleInfo>) {
            vm.subscriptionMap["squareApp/recommendCircle"] = null
            vm.recommendCircleResult.postValue(baseModel)
        }

        // There is no subscriptionMap key to clear, because loadArticlePage never stores its
        // Disposable.
        private fun onArticlePageSuccess(vm: ArticleVM, bean: ArticlePageInfoBean) {
            vm.articleResult.postValue(bean)
        }

        // This receives both hot-search data and the response of loadCommunityModules, which
        // subscribes with this same handler.
        private fun onHotSearchSuccess(vm: ArticleVM, model: BaseDataListModel<HotSearchBean>) {
            vm.hotSearchResult.postValue(model)
        }

        private fun onMyFocusCommentSuccess(vm: ArticleVM, baseModel: BasePageModel<ArticleInfoBean>) {
            vm.subscriptionMap["community/getMyFocusCommentList"] = null
            vm.myFocusCommentResult.postValue(baseModel)
        }

        private fun onCommentMessageSuccess(vm: ArticleVM, tip: BaseDataModel<CommentMassage>) {
            vm.subscriptionMap["community/getMyFocusCommentMassage"] = null
            vm.commentMessageResult.postValue(tip)
        }

        // Writes the requested articleId into the response data before posting, so an observer can
        // tell which article the praise belongs to. Because praiseArticle disposes any earlier
        // praise still in flight, only the latest article's result arrives.
        private fun onPraiseSuccess(vm: ArticleVM, articleId: Int, baseModel: BaseDataModel<LinkBeanInfo>) {
            vm.subscriptionMap["community/praise"] = null
            baseModel.data.articleId = articleId
            vm.praiseResult.postValue(baseModel)
        }

        private fun onGamePackageSuccess(vm: ArticleVM, bean: BaseDataListModel<GamePackageName>) {
            vm.subscriptionMap["game/getGameUserAllPackageName"] = null
            // Example: five packages come back, four have a non-empty packageName and two of those
            // are installed, so the list holds those two gameIds. If six were installed, take(3)
            // would keep the first three in response order.
            if (bean.isSuccess() && bean.dataList.isNotEmpty()) {
                val gamePackageNames = bean.dataList
                // 只保留本机已安装的游戏，最多取 3 个游戏 id
                vm.gameNameResult.postValue(gamePackageNames
                        .filter { StringUtils2.isNotEmpty(it.packageName) && AppUtils.isAppInstalled(BTApp.getContext(), it.packageName) }
                        .map { it.gameId.toString() }.take(3))
            } else {
                vm.gameNameResult.postValue(emptyList())
            }
        }

        // Nothing is posted when the model is not successful, so quantityArticle keeps its
        // previous pair. postValue keeps only the latest value until the main thread runs, so two
        // quick successes may reach observers as just the second pair.
        private fun onQuantitySuccess(vm: ArticleVM, index: Int, model: BaseDataModel<ArticleQuantityBean>) {
            if (model.isSuccess) {
                vm.quantityArticle.postValue(Pair(index, model.data))
            }
        }
    }


    /**
     * Results go to hotSearchResult through the hot-search handlers. The request is not tracked,
     * so every repeated call runs to completion.
     */
    fun loadCommunityModules(id: Int, moduleId: Int){
        val map = HashMap<String, Any>()
        map.apply {
            put("communityId", id)
            put("moduleId", moduleId)
        }
        BTApp.getInstances().httpServer.communityModules(setGetParams(map))
                .subscribe({ onHotSearchSuccess(this, it) }, { onHotSearchError(this, it) })
    }

    /**
     * Disposing the stored request first means a second call cancels the first, so gameNameResult
     * gets one answer for the latest call.
     */
    fun loadGamePackageNames() {
        val params = HashMap<String, Any>()
        RxResponseTransformers.disposeQuietly(subscriptionMap["game/getGameUserAllPackageName"])
        val disposable = BTApp.getInstances().httpServer.gameUserPackageNames(setGetParams(params))
                .subscribe({ onGamePackageSuccess(this, it) }, { onGamePackageError(this, it) })
        subscriptionMap["game/getGameUserAllPackageName"] = disposable
    }


    /**
     * index is never sent to the server. It is only carried into onQuantitySuccess so the posted
     * pair points back at the caller's row.
     */
    fun loadArticleQuantity(articleId: Int, index: Int){
        val map = hashMapOf<String, Any>(
            "articleId" to articleId
        )
        BTApp.getInstances().httpServer.articleQuantity(setGetParams(map))
            .subscribe(
                {
                    onQuantitySuccess(this, index, it)
                },
                {
                    ignoreErrorQuietly(it)
                })
    }

    /**
     * pageNum is sent as pageNo with the fixed pageSize of 10. A new call cancels any earlier page
     * still loading, so fast paging delivers only the last page requested.
     */
    fun loadMyFocusComments(pageNum: Int) {
        val params = HashMap<String, Any>()
        RxResponseTransformers.disposeQuietly(subscriptionMap["community/getMyFocusCommentList"])
        params["pageNo"] = pageNum
        params["pageSize"] = pageSize
        val disposable = BTApp.getInstances().httpServer.myFocusComments(setGetParams(params))
                .subscribe({ onMyFocusCommentSuccess(this, it) }, { onMyFocusCommentError(this, it) })
        subscriptionMap["community/getMyFocusCommentList"] = disposable
    }

    fun loadInterestCircles() {
        val params = HashMap<String, Any>()
        RxResponseTransformers.disposeQuietly(subscriptionMap["squareApp/myInterestCircle"])
        params["fromType"] = 0
        val disposable = BTApp.getInstances().httpServer.myInterestCircles(setGetParams(params))
                .subscribe({ onInterestCircleSuccess(this, it) }, { onInterestCircleError(this, it) })

        subscriptionMap["squareApp/myInterestCircle"] = disposable
    }

    /**
     * These calls are not tracked in subscriptionMap, so overlapping calls, such as a refresh
     * while the next page loads, can both post to articleResult in whatever order they finish.
     * type is always sent as 1.
     */
    fun loadArticlePage(id: Int, moduleId: Int, orderType: Int, pageNo: Int) {
        val map = HashMap<String, Any>()
        map.apply {
            put("communityId", id)
            put("moduleId", moduleId)
            put("orderType", orderType)
            put("pageSize", pageSize)
            put("type", 1)
            put("pageNo", pageNo)
        }
        BTApp.getInstances().httpServer.articlePage(setGetParams(map))
                .subscribe({ onArticlePageSuccess(this, it) }, { onArticlePageError(this, it) })
    }

    /**
     * gameList goes into the POST body as gameIds, with pages of 20 instead of pageSize.
     */
    fun loadRecommendCircles(gameList: List<String>, pageNum: Int) {
        val params = HashMap<String, Any>()
        RxResponseTransformers.disposeQuietly(subscriptionMap["squareApp/recommendCircle"])
        params["pageNo"] = pageNum
        params["pageSize"] = 20

        params["gameIds"] = gameList
        val disposable = BTApp.getInstances().httpServer.recommendCircles(setPostParams(params))
                .subscribe({ onRecommendCircleSuccess(this, it) }, { onRecommendCircleError(this, it) })

        subscriptionMap["squareApp/recommendCircle"] = disposable
    }


    fun loadBanners() {
        val params = HashMap<String, Any>()
        RxResponseTransformers.disposeQuietly(subscriptionMap["communityBanner/getList"])
        val disposable = BTApp.getInstances().httpServer.banners(setGetParams(params))
                .subscribe({ onBannerSuccess(this, it) }, { onBannerError(this, it) })
        subscriptionMap["communityBanner/getList"] = disposable
    }

    fun praiseArticle(articleId: Int) {
        val params = HashMap<String, Any>()
        RxResponseTransformers.disposeQuietly(subscriptionMap["community/praise"])
        params["articleId"] = articleId
        // The articleId is held in the closure so onPraiseSuccess can stamp it on the result.
        val disposable = BTApp.getInstances().httpServer.praise(setPostParams(params))
                .subscribe({ onPraiseSuccess(this, articleId, it) }, { onPraiseError(this, it) })
        subscriptionMap["community/praise"] = disposable
    }

    /**
     * 上报浏览历史
     */
    fun reportExploreVisits(beanList: List<ArticleInfoBean>, type: Int, businessType: Int) {
        // An empty list returns before any request is built, so nothing is sent.
        if (beanList.isEmpty()) return
        val params = HashMap<String, Any>()

        params["type"] = type
        params["businessType"] = businessType

        // Each bean becomes a two-key map of gameId and articleId. For three beans, the body
        // carries three such entries in list order.
        params["exploreVos"] = beanList.map {
            return@map mapOf("gameId" to it.gameId,
                    "articleId" to it.articleId)
        }
        BTApp.getInstances().httpServer.exploreRecords(setPostParams(params))
                .subscribe({ ignoreResult(it) }, { ignoreError(it) })
    }

    fun loadMyFocusCommentMessages() {
        val params = HashMap<String, Any>()
        RxResponseTransformers.disposeQuietly(subscriptionMap["community/getMyFocusCommentMassage"])
        val disposable = BTApp.getInstances().httpServer.myFocusCommentMessages(setGetParams(params))
                .subscribe({ onCommentMessageSuccess(this, it as BaseDataModel<CommentMassage>) }, { onCommentMessageError(this, it) })
        subscriptionMap["community/getMyFocusCommentMassage"] = disposable
    }

    /**
     * Uses the same paging pattern as loadMyFocusComments, but with its own subscriptionMap key,
     * so each list cancels only its own requests.
     */
    fun loadBrowseComments(pageNum: Int) {
        val params = HashMap<String, Any>()
        RxResponseTransformers.disposeQuietly(subscriptionMap["community/getBrowseRecommendCommunityCommentList"])
        params["pageNo"] = pageNum
        params["pageSize"] = pageSize
        val disposable = BTApp.getInstances().httpServer.browseComments(setGetParams(params))
                .subscribe({ onBrowseCommentSuccess(this, it) }, { onBrowseCommentError(this, it) })
        subscriptionMap["community/getBrowseRecommendCommunityCommentList"] = disposable
    }
}
