/*
 * Fetches all game package names for the user with an empty GET parameter map and posts the list
 * to gamePackagesLiveData. A new call disposes any active request under the same key, runs the
 * call on an IO thread and delivers results on the main thread. Errors are only reported, so
 * observers get no update when the request fails.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.init.GamePackageName
import app.core.logic.web.ApiResponse2
import cloud.talrolor.common.user.report.ErrorReporter

class MyGamesViewModel : BaseVM<ApiResponse2>() {

    val gamePackagesLiveData = MutableLiveData<BaseDataListModel<GamePackageName>>()

    fun loadGamePackages() {
        val params = mutableMapOf<String, Any>()

        // 取消相同订阅
        val oldSubscription = subscriptionMap["game/getGameUserAllPackageName"]
        // The check skips entries that are missing or already disposed.
        if (oldSubscription != null && !oldSubscription.isDisposed) {
            oldSubscription.dispose()
        }
        val subscription = BTApp.getInstances().httpServer
            .getGameUserAllPackageName(setGetParams(params))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                {
                    onGamePackagesLoaded(it)
                },
                {
                    onGamePackagesError(it)
                })
        subscriptionMap["game/getGameUserAllPackageName"] = subscription
    }

    private fun onGamePackagesLoaded(bean: BaseDataListModel<GamePackageName>) {
        // The key is cleared after success so the next call has nothing to dispose.
        subscriptionMap["game/getGameUserAllPackageName"] = null
        gamePackagesLiveData.postValue(bean)
    }

    private fun onGamePackagesError(error: Throwable) {
        // The subscription entry is kept and nothing is posted, so the LiveData still holds its
        // previous value.
        ErrorReporter.reportError(error)
    }

}
