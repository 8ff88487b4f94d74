/*
 * Searches community circles by name with RxJava and reports either the matching list or a failure
 * message to a SearchCircleCallback. The request is tracked in subscriptionMap under
 * community/searchCircleName. A new search disposes the pending one, and the companion handlers
 * reset the key to null when a result or error arrives on the main thread.
 */
package com.dalsalor.yiyuan.dialog.share.viewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean
import app.core.common.callback.SearchCircleCallback
import io.reactivex.android.schedulers.AndroidSchedulers

class SearchCircleNameViewModel : BaseVM<SearchCircleNameBean>() {

    fun searchCircleName(circleName: String, circleCallback: SearchCircleCallback) {
        val keywordMap: MutableMap<String, Any> = HashMap()
        keywordMap["circleName"] = circleName

        // Disposing the previous search keeps responses from older queries from reaching the
        // callback, so only the latest query reports.
        var disposable = subscriptionMap["community/searchCircleName"]
        if (disposable != null) {
            disposable!!.dispose()
        }
        disposable = BTApp.getInstances().httpServer.searchCircleName(setGetParams(keywordMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({  onSearchCircleResult(this, circleCallback, it)}) {
                onSearchCircleError(this, circleCallback, it) }
        subscriptionMap["community/searchCircleName"] = disposable
    }

    companion object {
        fun onSearchCircleResult(
            viewModel: SearchCircleNameViewModel,
            circleCallback: SearchCircleCallback,
            model: BaseDataListModel<SearchCircleNameBean>
        ) {
            // The key is cleared before reporting, so a finished search leaves nothing pending,
            // whatever its outcome.
            viewModel.subscriptionMap.put("community/searchCircleName", null)
            if (model.isSuccess()) {
                circleCallback.onSearchCircleNames(model.dataList)
            } else {
                circleCallback.onFail(model.message)
            }
        }

        fun onSearchCircleError(
            viewModel: SearchCircleNameViewModel,
            circleCallback: SearchCircleCallback,
            error: Throwable
        ) {
            viewModel.subscriptionMap.put("community/searchCircleName", null)
            // Errors pass the throwable's toString, class name included, to onFail, the same
            // callback that receives server failure messages.
            circleCallback.onFail(error.toString())
        }

    }
}
