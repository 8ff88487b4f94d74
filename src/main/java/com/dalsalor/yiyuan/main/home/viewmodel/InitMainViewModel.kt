/*
 * Loads the home screen's indicators and popups and exposes each result as LiveData for observers.
 * The user-center red point uses coroutines in viewModelScope, with a Job field per request. The
 * other fetches use RxJava, and their Disposables are kept in subscriptionMap under the endpoint
 * path. Each fetch disposes any earlier request under its key before it starts a new one, so only
 * the latest response reaches its LiveData. The two SDK login helpers return a new LiveData on
 * each call instead of using a shared field.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.cloud.CloudPerPlayBean
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean
import com.dalsalor.yiyuan.bean.init.MainBubbleBean
import com.dalsalor.yiyuan.bean.init.WelfareIconBean
import com.dalsalor.yiyuan.bean.main.PopReserveBean
import com.dalsalor.yiyuan.bean.main.RedPointBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.nim.session.GroupSessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import qsch.qtech.qtech.if_.login.SdkLoginApi
import app.core.logic.web.ApiResponse2
import cloud.talrolor.common.user.report.ErrorReporter
import qsch.qtech.qtech.user.RxResponseTransformers

/**
 * Results are posted with postValue, so they can be delivered from whatever thread the Rx callback
 * runs on.
 */
class InitMainViewModel : BaseVM<ApiResponse2>() {

    // 红点状态

    var getRedPointJob: Job? = null
    /**
     * Holds the running clear request so a repeated call can cancel it before launching another.
     */
    var clearRedPointJob: Job? = null
    /**
     * Set true by onRedPointResult for point type 11 and false by onRedPointUpdated once the
     * server confirms the update.
     */
    val pointVisible = MutableLiveData<Boolean>()
    /**
     * Holds the matching point entry for type 12, and is set to null after a successful update for
     * type 12.
     */
    val pointBean = MutableLiveData<RedPointBean.PointBean>()
    /**
     * Receives a bean with an empty string when the request fails.
     */
    val welfareIcon = MutableLiveData<WelfareIconBean>()

    //主按钮气泡
    val mainBubble = MutableLiveData<MainBubbleBean>()
    //默认下载
    val downloadDefault = MutableLiveData<BaseDataModel<DownloadDefaultBean>>()
    //游戏预约
    val popReserve = MutableLiveData<BaseDataListModel<PopReserveBean>>()

    /**
     * Used only by getUserinfoBySdk and getAppTokenBySdk.
     */
    private val repository: SdkLoginApi = SdkLoginApi()

    /**
     * 云游戏
     */
    var cloudPerPlay : MutableLiveData<CloudPerPlayBean> = MutableLiveData()
    /**
     * Type codes follow the comment on UserCenterRedPoint below.
     */
    val redPointState = MutableLiveData<UserCenterRedPoint>()

    /**
     * With localOnly the state resets at once and no request is sent. Otherwise only types 3 and 1
     * reach the server, and they are cleared only after it succeeds. Type 2, type 0 or no value
     * reset locally, for example unread messages, which show again only on the next
     * getUserCenterRedPoint.
     */
    fun clearUserCenterRedPoint(localOnly: Boolean) {
        val type = redPointState.value?.type
        if (localOnly) {
            redPointState.value = UserCenterRedPoint(type = 0, message = null)
            return
        }
        if (type == 3 || type == 1) {
            // Cancelling first keeps two clear requests from both writing the state.
            clearRedPointJob?.cancel()
            clearRedPointJob = viewModelScope.launch(ClearRedPointExceptionHandler()) {
                val params = androidx.collection.arrayMapOf<String, Any>("infoType" to 15)
                val apiResponse = BTApp.getInstances().httpServerKt
                        .readUserCenterRedPoint(BasePresenter.buildPostBody(params))
                // On a null or failed response the current state is kept, so the point stays
                // visible.
                if (apiResponse == null || !apiResponse.isSuccess) {
                    return@launch
                }
                // viewModelScope runs on the main dispatcher, so assigning value directly is
                // allowed here.
                redPointState.value = UserCenterRedPoint(type = 0, message = null)
            }
        } else {
            redPointState.value = UserCenterRedPoint(type = 0, message = null)
        }
    }

    /**
     * Priority is text (3), then count (1), then unread messages (2), then none (0). For example,
     * pointNum 0 with isShowText true gives type 3 with showText. pointNum 2 without text gives
     * type 1. No server entry but 4 unread messages gives type 2.
     */
    fun getUserCenterRedPoint() {
        getRedPointJob?.cancel()
        getRedPointJob = viewModelScope.launch(RedPointExceptionHandler()) {
            val params = androidx.collection.arrayMapOf<String, Any>("pointTypes" to intArrayOf(15))
            val apiResponse = BTApp.getInstances().httpServerKt
                    .getUserCenterRedPoint(BasePresenter.buildPostBody(params))
            // A failed response, a null response and an empty list all become null and fall
            // through to the unread-message check.
            val dataList = apiResponse?.takeIf { it.isSuccess() }?.dataList?.firstOrNull()
            // The unread count is read once as a snapshot, so later changes do not update the
            // state until this method runs again.
            val unreadMessageCount = GroupSessionManager.getInstance().unreadLiveData.value
                    ?: 0
            val hasRedPoint = (dataList?.pointNum ?: 0) > 0
            val hasShowText = dataList?.isShowTextBoolean == true
            // The unread count matters only when the server reports neither a count nor text.
            if (dataList == null || !(hasRedPoint || hasShowText)) {
                if (unreadMessageCount > 0) {
                    redPointState.value = UserCenterRedPoint(type = 2, message = null)
                } else {
                    redPointState.value = UserCenterRedPoint(type = 0, message = null)
                }
                return@launch
            }
            // showText is passed through for type 1 as well as type 3.
            redPointState.value = UserCenterRedPoint(
                    type = if (hasShowText) 3 else if (hasRedPoint) 1 else 0,
                    message = dataList.showText)
        }
    }

    // type: 0 无, 1 红点, 2 未读消息, 3 文字提示
    data class UserCenterRedPoint(val type: Int, val message: String?)

    /**
     * The exception is only printed, so redPointState keeps its previous value.
     */
    private class RedPointExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    private class ClearRedPointExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * No observeOn is applied here, so results go through postValue on the thread the callback
     * runs on.
     */
    fun fetchPopReserve() {
        val params: HashMap<String, Any> = HashMap()
        var disposable: Disposable? = subscriptionMap["game/userreservepopup/get"]
        RxResponseTransformers.disposeQuietly(disposable)
        disposable = BTApp.getInstances()
                .httpServer
                .getUserReservePopups(setGetParams(params))
                .subscribe({
                    subscriptionMap["game/userreservepopup/get"] = disposable
                    popReserve.postValue(it)
                }, {
                    onPopReserveError(it)
                })
        // Storing the Disposable after subscribe returns lets the next call dispose this request.
        subscriptionMap["game/userreservepopup/get"] = disposable
    }

    private fun onPopReserveError(e: Throwable?) {
        // A failure becomes a failed list model that carries the exception message, so observers
        // always receive a value.
        popReserve.postValue(BaseDataListModel.onFail(e?.message))
    }

    /**
     * Follows the same dispose-then-replace pattern as fetchPopReserve, under its own key.
     */
    fun fetchDownloadData() {
        val params: HashMap<String, Any> = HashMap()
        var disposable: Disposable? = subscriptionMap["autoDownloadGame/getDownloadData"]
        RxResponseTransformers.disposeQuietly(disposable)
        disposable = BTApp.getInstances()
                .httpServer
                .getAutoDownloadData(setGetParams(params))
                .subscribe({
                    subscriptionMap["autoDownloadGame/getDownloadData"] = disposable
                    downloadDefault.postValue(it)
                }, {
                    onDownloadDefaultError(it)
                    subscriptionMap["autoDownloadGame/getDownloadData"] = disposable
                })
        subscriptionMap["autoDownloadGame/getDownloadData"] = disposable
    }

    private fun onDownloadDefaultError(e: Throwable?) {
        // Unlike the pop-reserve error, no message is passed to onFail.
        downloadDefault.postValue(BaseDataModel.onFail())
    }

    /**
     * The subscription is not stored, so it is neither disposed by later calls nor tracked in
     * subscriptionMap, and errors are ignored.
     */
    @SuppressLint("CheckResult")
    fun fetchCloudPersonalShow() {
        BTApp.getInstances().httpServer.getCloudPersonalShow(HashMap<String, Any>().also {
            BasePresenter.addGetParams(it)
        }).subscribe({
            onCloudPerPlayLoaded(it)
        }, {
        })
    }

    private fun onCloudPerPlayLoaded(model: BaseDataModel<CloudPerPlayBean>) {
        // Only a successful response with non-null data is posted, so failures leave cloudPerPlay
        // unchanged.
        if (model.isSuccess && model.data != null) {
            cloudPerPlay.postValue(model.data)
        }
    }

    fun fetchWelfareBubble() {
        val map = HashMap<String, Any>()
        var disposable: Disposable? = subscriptionMap["welfare/getWfcBubble"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        // subscribeOn puts the request on the io scheduler, and observeOn delivers the callbacks
        // on the main thread.
        disposable = BTApp.getInstances().httpServer.getWelfareBubble(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onMainBubbleLoaded(it)
                }, {
                    onMainBubbleError(it)
                })
        subscriptionMap["welfare/getWfcBubble"] = disposable
    }

    private fun onMainBubbleLoaded(bean: BaseDataModel<MainBubbleBean>) {
        // The entry is set to null once the request has completed.
        subscriptionMap["welfare/getWfcBubble"] = null
        // A non-zero code posts an empty-text bean, the same as on error, so observers get a value
        // in every case.
        if (bean.code != 0) {
            mainBubble.postValue(MainBubbleBean(""))
            return
        }
        mainBubble.postValue(bean.data)
    }

    private fun onMainBubbleError(e: Throwable?) {
        mainBubble.postValue(MainBubbleBean(""))
    }

    /**
     * A fresh LiveData is created on each call, so callers must observe the returned one. If the
     * ViewModel is cleared before the call finishes, the coroutine is cancelled and nothing is
     * posted.
     */
    fun getUserinfoBySdk(gameId: String, userId: String, token: String): LiveData<BaseDataModel<UserData>> {
        val resultData = MutableLiveData<BaseDataModel<UserData>>()
        viewModelScope.launch {
            val result = repository.getUserInfoBySdkToken(gameId, userId, token)
            resultData.postValue(result)
        }
        return resultData
    }

    /**
     * Same shape as getUserinfoBySdk, but calls the login endpoint instead of the user-info
     * endpoint.
     */
    fun getAppTokenBySdk(gameId: String, userId: String, token: String): LiveData<BaseDataModel<UserData>> {
        val resultData = MutableLiveData<BaseDataModel<UserData>>()
        viewModelScope.launch {
            val result = repository.loginBySdkToken(gameId, userId, token)
            resultData.postValue(result)
        }
        return resultData
    }

    fun showAppRedPoint(pointTypes: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["pointTypes"] = pointTypes
        var disposable: Disposable? = subscriptionMap["redPoint/appRedPointShow"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        // The server response is handled by onRedPointResult, which acts only when pointTypes is
        // 11 or 12.
        disposable = BTApp.getInstances().httpServer.showRedPoint(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onRedPointResult(pointTypes, it)
                }, {
                    onRedPointError(it)
                })
        subscriptionMap["redPoint/appRedPointShow"] = disposable
    }

    /**
     * For example, with pointTypes 11 and a dataList entry of pointType 11 and pointNum 3,
     * pointVisible becomes true. If no entry matches, nothing is posted and the previous value
     * stays.
     */
    private fun onRedPointResult(pointTypes: Int, bean: RedPointBean) {
        if (bean.code != 0) {
            return
        }
        if (pointTypes == 11) {
            for (pointBean in bean.dataList) {
                if (pointBean.pointType == pointTypes && pointBean.pointNum > 0) {
                    pointVisible.postValue(true)
                    break
                }
            }
        } else if (pointTypes == 12) {
            // Only the first matching entry with a positive count is posted.
            for (pointBean in bean.dataList) {
                if (pointBean.pointType == pointTypes && pointBean.pointNum > 0) {
                    this.pointBean.postValue(pointBean)
                    break
                }
            }
        }
    }

    private fun onRedPointError(e: Throwable) {
        // Errors are reported and no LiveData changes.
        ErrorReporter.reportError(e)
    }

    fun fetchWelfareIcon() {
        val map = HashMap<String, Any>()
        var disposable: Disposable? = subscriptionMap["welfare/geticon"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        // The transformer turns the response into a WelfareIconBean before it reaches the
        // subscriber.
        disposable = BTApp.getInstances().httpServer.getWelfareIcon(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResponseTransformers.dataTransformer())
                .subscribeOn(Schedulers.io())
                .subscribe({ gameListDataModel: WelfareIconBean ->
                    onWelfareIconLoaded(gameListDataModel)
                }) { throwable: Throwable? ->
                    onWelfareIconError(throwable)
                }
        subscriptionMap["welfare/geticon"] = disposable
    }

    private fun onWelfareIconLoaded(bean: WelfareIconBean) {
        // The entry is set to null once the request succeeds.
        subscriptionMap["welfare/geticon"] = null
        welfareIcon.postValue(bean)
    }

    private fun onWelfareIconError(e: Throwable?) {
        welfareIcon.postValue(WelfareIconBean(""))
    }

    /**
     * Tells the server the point was seen. The matching LiveData is reset only after a response
     * with code 0.
     */
    fun updateAppRedPoint(type: Int) {
        val map: MutableMap<String, Any> = HashMap()
        map["infoType"] = type
        var disposable: Disposable? = subscriptionMap["redPoint/updateAppRedPoint"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        disposable = BTApp.getInstances().httpServer.updateAppRedPoint(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onRedPointUpdated(type, it)
                }, {
                    onRedPointUpdateError(it)
                })
        subscriptionMap["redPoint/updateAppRedPoint"] = disposable
    }

    /**
     * For example, type 11 with code 0 sets pointVisible to false. Any non-zero code leaves both
     * values unchanged.
     */
    private fun onRedPointUpdated(type: Int, bean: ApiResponse2) {
        if (bean.code != 0) {
            return
        }
        if (type == 11) {
            pointVisible.postValue(false)
        } else if (type == 12) {
            pointBean.postValue(null)
        }
    }

    private fun onRedPointUpdateError(e: Throwable) {
        ErrorReporter.reportError(e)
    }

}
