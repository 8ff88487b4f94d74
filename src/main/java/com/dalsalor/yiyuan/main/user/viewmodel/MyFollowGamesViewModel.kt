/*
 * Loads the paged list of games the user follows and posts each page to pageLiveData. All loads
 * share one params map and one disposable, so starting a load cancels the previous one and
 * overwrites its pageNo and token entries. pageNo holds the page the last successful response
 * reported, and loadNextPage requests the page after it.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.game.MyFollowGamesResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.qtech.user.SessionUtils

class MyFollowGamesViewModel : ViewModel() {

    //列表数据
    private var pageLiveData = MutableLiveData<PageData<MyFollowGamesResult>>()
    /**
     * Set only from a successful response, never from the page requested.
     */
    private var pageNo = 1
    private var disposable: Disposable? = null
    /**
     * pageSize is set once in init; pageNo and token are replaced on every load.
     */
    private var params = HashMap<String, Any>()

    init {
        params["pageSize"] = 10
    }

    fun getPageLiveData(): MutableLiveData<PageData<MyFollowGamesResult>> {
        return pageLiveData
    }

    fun loadFirstPage(onError: ErrorCallback<String>) {
        loadPage(1, onError)
    }

    fun loadPage(page: Int, errorCallback: ErrorCallback<String>) {
        RxResponseTransformers.disposeQuietly(disposable)
        params["pageNo"] = page
        // The token is read on every load, so a changed session is used on the next page.
        params["token"] = SessionUtils.getToken()
        // The shared map itself goes to addGetParams and is then sent.
        disposable = BTApp.getInstances().httpServer.getFollowGameList(params.also { BasePresenter.addGetParams(it) })
            .compose(RxResponseTransformers.pageTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // For example, once page 2 loads, pageNo becomes 2 and loadNextPage asks for 3; a
                // failed load leaves pageNo unchanged, so the next call retries the same page.
                pageNo = it.pageNo
                pageLiveData.postValue(it)
            }, {
                errorCallback.showErrorMsg(it.message)
            })
    }

    fun loadNextPage(onError: ErrorCallback<String>) {
        loadPage(pageNo + 1, onError)
    }
}
