package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.game.MyPlayingGameResult

import qsch.qtech.qtech.user.RxResponseTransformers
import app.core.logic.web.ErrorCallback

import qsech.sqtech.break_.sqtech.sq
import qsech.sqtech.catch_.sqtech

class MyPlayingGameViewModel : ViewModel() {

    private var request: sqtech? = null
    val liveData = MutableLiveData<MyPlayingGameResult?>()

    fun fetchPlayingGames(gameIdList: ArrayList<Int>, errorCallback: ErrorCallback<String>) {
        // Only the latest request can post; an earlier pending one is cancelled.
        RxResponseTransformers.disposeQuietly(request)
        // A fresh map on each call, so no ids from a previous call remain in the body.
        val queryParams = hashMapOf<String, Any?>()
        queryParams["gameIdList"] = gameIdList
        request = BTApp.getInstances()
            .httpServer.getPlayingGamesList(BasePresenter.buildPostBody(queryParams))
            .compose(RxResponseTransformers.responseTransformer())
            .observeOn(sq.sq())
            .subscribe({
                liveData.postValue(it)
            }, {
                errorCallback.showErrorMsg(it.message)
            })
    }

}
