/*
 * Lists the games the user has reserved, page by page, and lets the user reserve another game.
 * refresh and loadMore go through loadPage, which writes pageNo and the current session token into
 * one shared query map and stores the server's page number on success. Reservation results go to
 * reserveLiveData and pages go to pageLiveData. onCleared cancels both pending requests.
 */
package com.dalsalor.yiyuan.main.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.bean.game.MyReserveGamesResult

import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.qtech.user.SessionUtils
import app.core.logic.web.ErrorCallback

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
class MyReserveGamesViewModel : ViewModel() {

    /**
     * Shared by every loadPage call, and entries written by one call stay for the next, so
     * pageSize 10 only needs to be set once here.
     */
    private val queryParams = hashMapOf<String, Any?>()

    init {
        queryParams["pageSize"] = 10
    }

    private var disposable: Disposable? = null
    private var reserveDisposable: Disposable? = null
    private var pageNo = 1
    val pageLiveData = MutableLiveData<PageData<MyReserveGamesResult>>()
    val reserveLiveData = MutableLiveData<ReserveRusult>()

    fun refresh(onError: ErrorCallback<String>) {
        loadPage(1, onError)
    }

    fun loadMore(onError: ErrorCallback<String>) {
        loadPage(pageNo + 1, onError)
    }

    //预约游戏
    fun reserveGame(gameId: String, onError: ErrorCallback<String>){
        // reserveGame and loadPage keep separate disposables, so neither cancels the
        // other's pending request.
        RxResponseTransformers.disposeQuietly(reserveDisposable)
        val queryParams = hashMapOf<String, Any>()
        queryParams["gameId"] = gameId
        reserveDisposable = BTApp.getInstances().httpServer.reserveGame(BasePresenter.addGetParams(queryParams))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                reserveLiveData.postValue(it)
            }, {
                onError.showErrorMsg(it.message)
            })
    }

    private fun loadPage(pageNo: Int, onError: ErrorCallback<String>) {
        RxResponseTransformers.disposeQuietly(disposable)
        val queryParams = queryParams

        queryParams["pageNo"] = pageNo
        // The token is read again on every page load rather than once, so a session change between
        // pages is picked up.
        queryParams["token"] = SessionUtils.getToken()

        disposable = BTApp.getInstances()
            .httpServer.getMyReserveGames(BasePresenter.addGetParams(queryParams))
            .compose(RxResponseTransformers.pageTransformer())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // Stays unchanged when a load fails, so a loadMore after a failed page 3 request
                // asks for page 3 again.
                this.pageNo = it.pageNo
                pageLiveData.postValue(it)
            }, {
                onError.showErrorMsg(it.message)
            })
    }

    override fun onCleared() {
        RxResponseTransformers.disposeQuietly(disposable)
        RxResponseTransformers.disposeQuietly(reserveDisposable)
        super.onCleared()
    }
}
