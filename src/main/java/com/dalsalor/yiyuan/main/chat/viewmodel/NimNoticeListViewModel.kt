/*
 * Pages through a group's notices five at a time and posts each page to noticeLiveData.
 * loadNotices reuses one requestParams map, overwriting pageNo and tid on each call. It cancels
 * the previous page request and delivers results on the main thread. loadFirstPage and
 * loadNextPage only choose the page number.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.chart.NimNoticeBean
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers
import io.reactivex.android.schedulers.AndroidSchedulers

class NimNoticeListViewModel : BaseViewModel() {
    var requestParams: HashMap<String, Any> = HashMap()
    /**
     * Taken from the server's pageNo, so after page 2 loads, loadNextPage requests page 3.
     */
    var currentPage = 1
    private val noticeLiveData = MutableLiveData<PageData<NimNoticeBean>>()

    init {
        requestParams["pageSize"] = 5
    }

    /**
     * Only the message is passed on; currentPage is unchanged, so a retried loadNextPage asks for
     * the same page again.
     */
    private fun onNoticesError(errorCallback: ErrorCallback<String>, e: Throwable) {
        errorCallback.showErrorMsg(e.message)
    }

    private fun onNoticesLoaded(data: PageData<NimNoticeBean>) {
        subscriptionMap["yunXinImApp/getRoomNoticeList"] = null
        currentPage = data.pageNo

        noticeLiveData.postValue(data)
    }

    fun loadNotices(page: Int, tid: String, errorCallback: ErrorCallback<String>) {
        val subscription = subscriptionMap["yunXinImApp/getRoomNoticeList"]

        RxResponseTransformers.disposeQuietly(subscription)

        // requestParams is public and shared, so any extra keys a caller adds go with every later
        // request.
        requestParams["pageNo"] = page
        requestParams["tid"] = tid

        val disposable = BTApp.getInstances().httpServer
                .getRoomNoticeList(setGetParams(requestParams))
                .compose(RxResponseTransformers.dataTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onNoticesLoaded) { onNoticesError(errorCallback, it) }
        subscriptionMap["yunXinImApp/getRoomNoticeList"] = disposable
    }

    fun loadFirstPage(tid: String, errorCallback: ErrorCallback<String>) =
            loadNotices(1, tid, errorCallback)

    fun loadNextPage(tid: String, errorCallback: ErrorCallback<String>) =
            loadNotices(currentPage + 1, tid, errorCallback)

    fun getNoticeLiveData() = noticeLiveData
}
