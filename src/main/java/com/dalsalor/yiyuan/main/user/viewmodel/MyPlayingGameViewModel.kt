/*
 * Fetches play data for a given list of game ids and publishes the result in liveData. Each fetch
 * cancels the one before it, so only the latest id list can reach liveData. onCleared cancels
 * whatever is still running when the ViewModel goes away. Errors are sent to the caller's
 * ErrorCallback only.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.game.MyPlayingGameResult

import qsch.qtech.qtech.user.RxResponseTransformers
import app.core.logic.web.ErrorCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
class MyPlayingGameViewModel : ViewModel() {

    private var request: Disposable? = null
    val liveData = MutableLiveData<MyPlayingGameResult>()

    fun fetchPlayingGames(gameIdList: ArrayList<Int>, errorCallback: ErrorCallback<String>) {
        RxResponseTransformers.disposeQuietly(request)
        // Unlike the paged models, the ids travel in a POST body built fresh for each call.
        val queryParams = hashMapOf<String, Any?>()
        queryParams["gameIdList"] = gameIdList
        request = BTApp.getInstances()
            .httpServer.getPlayingGamesList(BasePresenter.buildPostBody(queryParams))
            .compose(RxResponseTransformers.dataTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                liveData.postValue(it)
            }, {
                errorCallback.showErrorMsg(it.message)
            })
    }

    override fun onCleared() {
        RxResponseTransformers.disposeQuietly(request)
        request = null
        super.onCleared()
    }

}
