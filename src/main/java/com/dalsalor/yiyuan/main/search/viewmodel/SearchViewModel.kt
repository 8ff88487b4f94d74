/*
 * Backs the game search screen with keyword searches, hot and recommended keyword lookups,
 * hot-game lists and category tags, each published through its own LiveData. Every request is
 * stored in the shared subscriptionMap under a fixed key, with one key per type for keyword
 * lookups. A new call on the same key disposes the previous request, so only the latest of each
 * kind delivers. Handlers in the companion object take the view model explicitly and publish with
 * postValue.
 */
package com.dalsalor.yiyuan.main.search.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BasePageDataListModel
import com.dalsalor.yiyuan.bean.category.GameTagBean
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.search.HotKeyBean
import com.dalsalor.yiyuan.bean.search.NewSearchBean
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.bean.search.SearchHotGameBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import qsch.qtech.qtech.if_.error.ApiObserver
import qsch.qtech.qtech.user.RxResponseTransformers
import cloud.talrolor.common.user.report.ErrorReporter
import qsch.qtech.sq.analytics.ToastUtils2
import java.util.concurrent.TimeUnit

/**
 * 游戏搜索ViewModel
 */
class SearchViewModel : BaseVM<BaseViewModel>() {

    /**
     * Carries the page model, the page number requested and the search key pair exactly as passed
     * to searchGameByName. On failure the model comes from onFail with a fixed message.
     */
    val searchResult =
        MutableLiveData<Triple<BasePageDataListModel<SearchBean, NewSearchBean>, Int, Pair<String, Int>>>()

    /**
     * Receives the tag list on success, or a failed model built from the exception message.
     */
    val gameTags = MutableLiveData<BaseDataListModel<GameTagBean>>()

    /**
     * 搜索热门游戏
     */
    val hotGames = MutableLiveData<Pair<Boolean, List<SearchHotGameBean>>>()

    /**
     * Filled by getHotKey(0) only when the response succeeds with a non-empty list, so an empty or
     * failed reply leaves the previous value in place.
     */
    val hotKeys = MutableLiveData<List<HotKeyBean>>()

    /**
     * Filled by getHotKey(1) with whatever list arrives, or with an empty list when the request
     * fails.
     */
    val recommendKeys = MutableLiveData<List<HotKeyBean>>()


    /**
     * 页面是否在加载数据
     */
    val isLoading = ObservableField(false)

    val messageEvent = SingleLiveEvent<String?>()
    /**
     * Last page number passed to searchGameByName, set before the request is sent.
     */
    var page = 1

    fun searchGameByName(gamenameKey: Pair<String, Int>, page: Int, sessionid: String) {
        this.page = page
        val reqMap = hashMapOf<String, Any?>()
        // Only the string half of the key is sent. The Int half just travels back with the result
        // in searchResult.
        reqMap["gamenameKey"] = gamenameKey.first
        reqMap["pageNo"] = page
        reqMap["pageSize"] = "20"
        reqMap["sessionid"] = sessionid
        val subscription = subscriptionMap["search/searchgamenew"]
        RxResponseTransformers.disposeQuietly(subscription)
        val httpServer = BTApp.getInstances().httpServer
        BasePresenter.addGetParams(reqMap)
        // Together with the cancel above, the 300 ms delay works as a debounce: a search started
        // within 300 ms of another cancels it before its upstream is subscribed. Results are
        // observed on the main thread, where requests are started and cancelled.
        val subscribe =
            httpServer.searchGamesNew(reqMap)
                .delaySubscription(300, TimeUnit.MILLISECONDS) // 延时加载
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    onSearchGameSuccess(
                        this,
                        page,
                        gamenameKey,
                        data
                    )
                }) { e -> onSearchError(this, page, gamenameKey, e) }
        subscriptionMap["search/searchgamenew"] = subscribe
    }

    /**
     * Type 0 fills hotKeys and type 1 fills recommendKeys. For any other value the response is
     * ignored, and only an error shows a toast.
     */
    fun getHotKey(type: Int) {
        val params = hashMapOf<String, Any>(
            "searchType" to type
        )
        // Each type has its own key, so getHotKey(0) and getHotKey(1) run side by side, while a
        // repeat call with the same type cancels the earlier one.
        val disposable = subscriptionMap["search/getSearchHotKey$type"]
        val observable = BTApp.getInstances().httpServer.getSearchHotKey(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ApiObserver<BaseDataListModel<HotKeyBean>>(null)
        // The earlier request is disposed only once the new one subscribes, and the new disposable
        // replaces it in the map. No handler clears the entry afterwards.
        observer.setOnSubscribe {
            RxResponseTransformers.disposeQuietly(disposable)
            subscriptionMap["search/getSearchHotKey$type"] = it
        }
        observer.setOnNext {
            if (type == 0) {
                if (it.isSuccess() && it.dataList.isNotEmpty()) {
                    hotKeys.postValue(it.dataList)
                }
            } else if (type == 1) {
                recommendKeys.postValue(it.dataList)
            }
        }
        observer.setOnError {
            if (type == 1) {
                recommendKeys.postValue(emptyList<HotKeyBean>())
            }
            // The toast is shown for every type, including after type 1 has been given an empty
            // list.
            ToastUtils2.showToast(it.msg)
        }
        observable.subscribe(observer)
    }

    /**
     * No observeOn is applied, so the handlers run on whatever thread the call emits on. They only
     * postValue, which hands the value to the main thread.
     */
    fun loadHotGames() {
        val subscription = subscriptionMap["search/searchHotGame"]
        RxResponseTransformers.disposeQuietly(subscription)
        val disposable: Disposable = BTApp.getInstances().httpServer
            .searchHotGames(setGetParams(hashMapOf<String?, Any?>()))
            .subscribe(
                { baseModel: BaseDataListModel<SearchHotGameBean>? ->
                    onHotGamesLoaded(
                        this,
                        baseModel!!
                    )
                },
                { e: Throwable? -> onHotGamesError(this, e) }
            )
        subscriptionMap["search/searchHotGame"] = disposable
    }

    fun loadGameTags() {
        val tagsParam = hashMapOf<String?, Any?>()
        val subscription = subscriptionMap["user/applogin/mobile/new"]
        RxResponseTransformers.disposeQuietly(subscription)
        val disposable: Disposable = BTApp.getInstances().httpServer
            .getCategoryTagList(setGetParams(tagsParam))
            .subscribe(
                { baseModel: BaseDataListModel<GameTagBean>? ->
                    onGameTagsLoaded(
                        this,
                        baseModel
                    )
                },
                { e: Throwable? -> onGameTagsError(this, e!!) }
            )
        subscriptionMap["user/applogin/mobile/new"] = disposable
    }

    private companion object {
        private fun onSearchGameSuccess(
            model: SearchViewModel,
            page: Int,
            gamenameKey: Pair<String, Int>,
            data: BasePageDataListModel<SearchBean, NewSearchBean>
        ) {
            model.subscriptionMap["search/searchgamenew"] = null
            model.searchResult.postValue(Triple(data, page, gamenameKey))
        }

        private fun onSearchError(
            model: SearchViewModel,
            page: Int,
            gamenameKey: Pair<String, Int>,
            e: Throwable
        ) {
            // Any search failure, whatever the exception, becomes a failed page model with the
            // same fixed message sent through searchResult. Observers therefore handle success and
            // failure from one stream.
            val pageDataListModel = BasePageDataListModel<SearchBean, NewSearchBean>()
                .onFail("输入内容有误")
            model.searchResult.postValue(Triple(pageDataListModel, page, gamenameKey))
        }

        private fun onHotGamesLoaded(
            model: SearchViewModel,
            baseModel: BaseDataListModel<SearchHotGameBean>
        ) {
            model.subscriptionMap["search/searchHotGame"] = null
            // A failed response posts nothing, while an error posts an empty list. This class sets
            // the Boolean to false in both posts.
            if (baseModel.isSuccess()) {
                model.hotGames.postValue(Pair(false, baseModel.dataList))
            }
        }

        private fun onHotGamesError(model: SearchViewModel, e: Throwable?) {
            model.hotGames.postValue(Pair(false, ArrayList()))
        }

        private fun onGameTagsLoaded(
            model: SearchViewModel,
            baseModel: BaseDataListModel<GameTagBean>?
        ) {
            model.subscriptionMap["user/applogin/mobile/new"] = null
            baseModel?.let { model.gameTags.postValue(it) }
        }

        private fun onGameTagsError(model: SearchViewModel, e: Throwable) {
            // The failure reaches observers through the exception message and is also sent to the
            // error reporter.
            model.gameTags.postValue(BaseDataListModel.onFail(e.message))
            ErrorReporter.reportError(e)
        }
    }
}
