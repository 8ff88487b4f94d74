/*
 * Fetches two things from the server for the reward dialog: the community coin total and a list of
 * reward types looked up by a settings code. Both loaders work the same way. They cancel a
 * still-running request kept under a fixed key in subscriptionMap, add the shared GET parameters,
 * subscribe, clear the key when a result arrives and store the new Disposable under that key. Coin
 * results go through cointotalLaunch, which emits on the status and total flows. Reward types are
 * posted to LiveData, with an empty list on failure.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.community.CommunityCoinBean
import com.dalsalor.yiyuan.bean.community.RewardTypeBean
import com.dalsalor.yiyuan.custom.LoadingView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class CommunityRewardDialogViewModel : BaseVM<Any>() {
    private val mutableRewardTypes = MutableLiveData<List<RewardTypeBean>>()
    val rewardTypes: LiveData<List<RewardTypeBean>> = mutableRewardTypes

    /**
     * Default MutableSharedFlow has no replay, so a collector that starts after an emit misses
     * that status.
     */
    private val mutableLoadingStatus = MutableSharedFlow<LoadingView.StatusType>()
    val loadingStatus : SharedFlow<LoadingView.StatusType> = mutableLoadingStatus

    /**
     * StateFlow starting at 0 gives collectors a value before any load, and it is exposed only as
     * SharedFlow so only this class emits.
     */
    private val mutableCoinTotal = MutableStateFlow(0L)
    val coinTotal: SharedFlow<Long> = mutableCoinTotal

    fun loadCoinTotal() {
        val body = HashMap<String, Any>()
        // drop a request for the same data that is still running
        val running = subscriptionMap["communitycoin/getcointotal"]
        if (running != null && !running.isDisposed) {
            running.dispose()
        }
        val httpServer = BTApp.getInstances().httpServer
        BasePresenter.addGetParams(body)
        val disposable = httpServer.communityCoinTotal(body).subscribe(
            { model ->
                subscriptionMap["communitycoin/getcointotal"] = null
                cointotalLaunch(model)
            }, { error ->
                subscriptionMap["communitycoin/getcointotal"] = null
                cointotalLaunch(null)
            }
        )
        subscriptionMap["communitycoin/getcointotal"] = disposable
    }

    fun cointotalLaunch(baseBean: BaseDataModel<CommunityCoinBean>?) {
        viewModelScope.launch {
            // A null model from the error callback and a failed model take the same path: ERROR,
            // then 0.
            if (baseBean == null || baseBean.isFail) {
                mutableLoadingStatus.emit(LoadingView.StatusType.ERROR)
                // StateFlow drops equal values, so emitting 0 while already 0 does not notify
                // collectors.
                mutableCoinTotal.emit(0L)
                return@launch
            }
            mutableLoadingStatus.emit(LoadingView.StatusType.HIDE)
            // Falls back to 0 when data or its total is null.
            mutableCoinTotal.emit(baseBean.data?.communityCoinTotal ?: 0L)
        }
    }

    fun loadRewardTypes() {
        val body: MutableMap<String, Any> = HashMap()
        body["code"] = "9d72540baa3cdbf918a416795db45d78"
        // drop a request for the same data that is still running
        val running = subscriptionMap["setting/getByCode"]
        if (running != null && !running.isDisposed) {
            running.dispose()
        }
        val httpServer = BTApp.getInstances().httpServer
        BasePresenter.addGetParams(body)
        val disposable = httpServer.settingRewardTypes(body).subscribe(
            { model ->
                subscriptionMap["setting/getByCode"] = null
                // postValue works from any thread, so it does not matter which thread httpServer
                // delivers the callback on.
                mutableRewardTypes.postValue(model.data ?: emptyList())
            }, { error ->
                subscriptionMap["setting/getByCode"] = null
                // Observers get the same empty list for a failure as for a server that returns no
                // types.
                mutableRewardTypes.postValue(emptyList())
            }
        )
        subscriptionMap["setting/getByCode"] = disposable
    }
}
