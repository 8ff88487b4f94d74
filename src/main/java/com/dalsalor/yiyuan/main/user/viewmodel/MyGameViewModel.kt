/*
 * Loads the user's game list page by page into pages. refresh and loadMore both call loadPage,
 * which cancels the previous request, writes pageNo into the shared query map and sends it. On
 * success, the page number returned by the server becomes the base for the next loadMore. Errors
 * go only to the caller's ErrorCallback.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.game.MyGameResult

import qsch.qtech.qtech.user.RxResponseTransformers
import app.core.logic.web.ErrorCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
class MyGameViewModel : ViewModel() {

    private var disposable: Disposable? = null

    private val queryParams = hashMapOf<String, Any?>()

    init {
        queryParams["pageSize"] = 10
    }

    private var pageNo = 1

    val pages = MutableLiveData<PageData<MyGameResult>>()

    fun refresh(errorCallback: ErrorCallback<String>) {
        loadPage(1, errorCallback)
    }

    fun loadMore(errorCallback: ErrorCallback<String>) {
        loadPage(pageNo + 1, errorCallback)
    }

    private fun loadPage(pageNo: Int, errorCallback: ErrorCallback<String>) {
        RxResponseTransformers.disposeQuietly(disposable)
        val queryParams = queryParams
        queryParams["pageNo"] = pageNo
        disposable = BTApp.getInstances().httpServer.getMyGameList(BasePresenter.addGetParams(queryParams))
            .compose(RxResponseTransformers.pageTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Set only on success: if loading page 2 fails, pageNo stays 1 and the next
                // loadMore asks for page 2 again.
                this.pageNo = it.pageNo
                pages.postValue(it)
            }, {
                errorCallback.showErrorMsg(it.message)
            })
    }
}
