/*
 * Fetches paged games for a tag and a tag ranking list over RxJava. Game pages go through the
 * inherited data setter, and rankings go to the rankList LiveData. Each request's Disposable is
 * stored in subscriptionMap under its own key, so a new call cancels the previous one, and a
 * success clears that entry. loadTagGames reuses one shared parameter map across calls, while
 * loadRankList builds a fresh map each time.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.category.CategoryGameBean
import com.dalsalor.yiyuan.bean.main.RankListBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.core.logic.web.ErrorCallback
import cloud.talrolor.common.user.report.ErrorReporter
import qsch.qtech.qtech.user.RxResponseTransformers

class GameInfoTagGameListVM : BaseVM<BaseDataModel<PageData<CategoryGameBean>>>() {
    /**
     * Shared across all loadTagGames calls, so keys written by one call stay for the next unless
     * they are overwritten or removed.
     */
    val requestParams = HashMap<String, Any>()
    /**
     * Set to the requested page as soon as a load starts, before any response arrives.
     */
    var currentPage: Int = 1
    val rankList = MutableLiveData<RankListBean>()

    init {
        // Stored as the string "20" here, unlike the integer pageSize that loadRankList sends.
        requestParams["pageSize"] = "20"
    }

    fun loadTagGames(tagId: String, page: Int, error: ErrorCallback<String>?) {
        currentPage = page
        requestParams["tagId"] = tagId
        requestParams["tagType"] = 1
        requestParams["pageNo"] = page

        // Removes any "userid" entry from the shared map so this request does not send it.
        if (requestParams.containsKey("userid")) {
            requestParams.remove("userid")
        }

        requestParams["reqSource"] = 1
        // Cancels the previous tag-page request so an older response cannot replace a newer page.
        RxResponseTransformers.disposeQuietly(subscriptionMap["category/tag/gamepage"])
        val subscription = BTApp.getInstances().getHttpServer().getTagGamePage(setGetParams(requestParams))
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    onTagGamesSuccess(this, it)
                }, {
                    onTagGamesError(error, it)
                })

        subscriptionMap["category/tag/gamepage"] = subscription
    }

    private fun onTagGamesSuccess(vm: GameInfoTagGameListVM, baseModel: BaseDataModel<PageData<CategoryGameBean>>) {
        vm.subscriptionMap["category/tag/gamepage"] = null
        vm.setData(baseModel)
    }

    private fun onTagGamesError(error: ErrorCallback<String>?, throwable: Throwable) {
        // The callback gets the throwable's toString(), which includes the class name as well as
        // the message.
        error?.showErrorMsg(throwable.toString())
        ErrorReporter.reportError(throwable)
    }

    fun loadRankList(tagId: String, page: Int) {
        currentPage = page
        val map = hashMapOf<String, Any>()
        map["tagId"] = tagId
        map["pageNo"] = page
        map["pageSize"] = 20

        val disposable = subscriptionMap["rankinglist/tag/list"]
        // Only a request that is still running gets disposed; an entry cleared to null on success
        // or error is skipped.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }

        val subscribe = BTApp.getInstances().getHttpServer().getTagRankList(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onRankListSuccess(this, it)
                }, {
                    onRankListError(this, it)
                })

        subscriptionMap["rankinglist/tag/list"] = subscribe
    }

    private fun onRankListSuccess(vm: GameInfoTagGameListVM, rankListBean: RankListBean) {
        vm.subscriptionMap["rankinglist/tag/list"] = null
        vm.rankList.value = rankListBean
    }

    private fun onRankListError(vm: GameInfoTagGameListVM, it: Throwable) {
        vm.subscriptionMap["rankinglist/tag/list"] = null
        // Observers still receive a value on failure: an otherwise empty bean whose code is -1
        // marks the error.
        vm.rankList.value = RankListBean().apply {
            code = -1
        }
        ErrorReporter.reportError(it)
    }
}
