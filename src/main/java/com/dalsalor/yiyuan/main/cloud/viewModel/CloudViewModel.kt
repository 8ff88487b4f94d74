/*
 * Wraps the cloud hang-up server calls in one view model. Each public method builds a parameter
 * map and sends it through the app-wide http server. The result goes either to a callback the
 * caller supplies or to one of the LiveData fields below. Every call is tracked in the inherited
 * subscriptionMap under a fixed key, so calling a method again disposes its earlier in-flight
 * request before the new one starts. The entry is cleared when the request completes.
 */
package com.dalsalor.yiyuan.main.cloud.viewModel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.cloud.CloudDevicesBean
import com.dalsalor.yiyuan.bean.cloud.ZennoRioResult
import com.dalsalor.yiyuan.bean.cloud.CloudStartBean
import com.dalsalor.yiyuan.bean.cloud.DeviceBean
import com.dalsalor.yiyuan.bean.game.FreeTimeBean
import qsch.qtech.qtech.qech.final_.ExitCallback
import app.core.common.data.callback.StartCallback
import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.qtech.user.SessionUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Observers of these LiveData fields receive both server responses and models built locally on
 * failure; the local ones carry code 1, the Throwable's message and, where set, a
 * default-constructed data object.
 */
class CloudViewModel : BaseVM<CloudStartBean>() {

    /**
     * 设备列表LiveData
     */
    val devicesLiveData = MutableLiveData<BaseDataModel<CloudDevicesBean>>()

    /**
     * 刷新单个设备LiveData
     */
    val deviceLiveData = MutableLiveData<BaseDataModel<DeviceBean>>()

    /**
     * 重命名单个设备LiveData
     */
    val editDeviceLiveData = MutableLiveData<Pair<Int, BaseDataModel<String>>>()

    /**
     * 游戏列表LiveData
     */
    val gameListLiveData = MutableLiveData<BaseDataListModel<ZennoRioResult>>()

    /**
     * 免费时长数据
     */
    val freeTimeLiveData = MutableLiveData<BaseDataModel<FreeTimeBean>>()

    /**
     * 启动云游戏通知
     * @param gameId 游戏id
     * @param userType 用户类型
     * @param deviceId 设备id
     * @param listener 启动回调
     */
    fun requestStartInfo(
        gameId: Int,
        deviceId: String,
        playType: Int,
        userType: Int,
        listener: StartCallback
    ) {
        // deviceId goes in as a String here, while refreshDevice and editDevice send an Int.
        val requestMap = HashMap<String, Any>()
        requestMap["gameId"] = gameId
        requestMap["playType"] = playType
        requestMap["userType"] = userType
        //渠道号
        requestMap["spreadChannel"] = SessionUtils.getSpreadChannel()
        requestMap["deviceId"] = deviceId

        val key = "suQiOnHook/startInfo"
        // Disposing the earlier start request means only the latest listener hears the outcome;
        // the cancelled one gets neither onStart nor onFail.
        val catch = subscriptionMap[key]
        catch?.dispose()
        val disposable = BTApp.getInstances()
            .httpServer
            .startInfo(
                setPostParams(requestMap)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Clearing the entry on completion leaves nothing stale for the next call to
                // dispose.
                subscriptionMap[key] = null
                if (it.isSuccess){
                    listener.onStart(it.data)
                }else{
                    listener.onFail(it.message)
                }
            },{
                subscriptionMap[key] = null
                // Kotlin's toString on a null message yields the text "null", so the listener
                // always receives a string.
                listener.onFail(it.message.toString())
            })
        // Stored after subscribe returns so that a later call with the same key can cancel this
        // request.
        subscriptionMap[key] = disposable
    }

    /**
     * 退出云挂机
     * @param deviceId 设备id
     */
    fun bindExitCallback(deviceId: String, exitCallback: ExitCallback) {
        val requestMap = HashMap<String, Any>()
        requestMap["deviceId"] = deviceId

        // requestEndInfo uses this same key, so calling either method disposes an in-flight
        // request from the other, and only the newer callback is told the outcome.
        val key = "suQiOnHook/endInfo"
        subscriptionMap[key]?.dispose()
        val disposable = BTApp.getInstances().httpServer
            .endInfo(setPostParams(requestMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                if (it.isSuccess) exitCallback.exitSuccess() else exitCallback.onMessage(it.message.toString())
            }) {
                subscriptionMap[key] = null
                exitCallback.onMessage(it.message.toString())
            }
        subscriptionMap[key] = disposable
    }

    /**
     * 刷新单个设备
     */
    fun refreshDevice(deviceId: Int){
        // Built with setGetParams rather than setPostParams, unlike the start and end requests.
        val requestMap = java.util.HashMap<String, Any>()
        requestMap["deviceId"] = deviceId

        val key = "suQiOnHook/refreshuserdevice"
        val disposable = subscriptionMap[key]
        disposable?.dispose()
        val newDisposable = BTApp.getInstances().httpServer
            .refreshUserDevice(setGetParams(requestMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                // The whole server model is posted whether or not it reports success, so observers
                // must check it themselves.
                deviceLiveData.postValue(it)
            }) {
                subscriptionMap[key] = null
                val model = BaseDataModel<DeviceBean>()
                // Setting data to an empty DeviceBean gives observers an object to read instead of
                // an unset field.
                model.code = 1
                model.message = it.message.toString()
                model.data = DeviceBean()
                deviceLiveData.postValue(model)
            }
        subscriptionMap[key] = newDisposable
    }

    /**
     * 获取免费时长
     */
    fun requestFreeTime(){
        // The map stays empty, so the request carries only what setGetParams adds.
        val requestMap = java.util.HashMap<String, Any>()

        val key = "suQiOnHook/suQiOnHookFreePop"
        val disposable = subscriptionMap[key]
        disposable?.dispose()
        val newDisposable = BTApp.getInstances().httpServer
            .freePop(setGetParams(requestMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                freeTimeLiveData.postValue(it)
            }) {
                subscriptionMap[key] = null
                val model = BaseDataModel<FreeTimeBean>()
                model.code = 1
                model.message = it.message.toString()
                model.data = FreeTimeBean()
                freeTimeLiveData.postValue(model)
            }
        subscriptionMap[key] = newDisposable
    }

    /**
     * 获取游戏列表
     */
    fun loadGameList() {
        val requestMap = java.util.HashMap<String, Any>()

        val key = "suQiOnHook/getgamelist"
        val disposable = subscriptionMap[key]
        RxResponseTransformers.disposeQuietly(disposable)
        // There is no observeOn here; postValue can be called from any thread and still delivers
        // to observers on the main thread.
        val newDisposable = BTApp.getInstances().httpServer
            .gameList(setGetParams(requestMap))
            .subscribe({
                subscriptionMap[key] = null
                gameListLiveData.postValue(it)
            }, { ignoreGameListError(it) })
        subscriptionMap[key] = newDisposable
    }

    /**
     * Passing an error handler at all keeps RxJava from sending the failure to its global handler
     * as OnErrorNotImplementedException.
     */
    private fun ignoreGameListError(it: Throwable) {

    }

    /**
     * 重命名设备
     */
    fun editDevice(deviceId: Int, deviceName: String) {
        val requestMap = HashMap<String, Any>()
        requestMap["deviceId"] = deviceId
        requestMap["deviceName"] = deviceName


        val key = "suQiOnHook/edituserdevice"
        val disposable = subscriptionMap[key]
        disposable?.dispose()
        val newDisposable = BTApp.getInstances().httpServer
            .editUserDevice(setPostParams(requestMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                if (it.isSuccess) {
                    // On success the server message is replaced by the requested name. For
                    // example, editDevice(7, "Living room") posts Pair(7, model) with the message
                    // "Living room", so the observer can show the new name directly.
                    it.message = deviceName
                }
                // One LiveData serves every rename, so the deviceId in the Pair tells observers
                // which device the result belongs to.
                editDeviceLiveData.postValue(Pair(deviceId, it))
            }) {
                subscriptionMap[key] = null
                // No data is set on this failure model; only code 1 and the error text are filled
                // in.
                val model = BaseDataModel<String>()
                model.code = 1
                model.message = it.message.toString()
                editDeviceLiveData.postValue(Pair(deviceId, model))
            }
        subscriptionMap[key] = newDisposable
    }

    /**
     * 结束游戏
     */
    fun requestEndInfo(deviceId: String,listener: ExitCallback) {
        val requestMap = HashMap<String, Any>()
        requestMap["deviceId"] = deviceId

        // This key is shared with bindExitCallback, so the two calls cancel each other's pending
        // requests.
        val key = "suQiOnHook/endInfo"
        val catch = subscriptionMap[key]
        catch?.dispose()
        val disposable = BTApp.getInstances()
            .httpServer
            .endInfo(setPostParams(requestMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                if (it.isSuccess){
                    listener.exitSuccess()
                } else {
                    listener.onMessage(it.message)
                }
            }, {
                subscriptionMap[key] = null
                listener.onMessage(it.message.toString())
            })
        subscriptionMap[key] = disposable
    }

    /**
     * 获取设备列表
     */
    fun loadDeviceList() {
        val requestMap = HashMap<String, Any>()

        val key = "suQiOnHook/getuserdevicelist"
        val disposable = subscriptionMap[key]
        disposable?.dispose()
        val newDisposable = BTApp.getInstances().httpServer
            .userDeviceList(setGetParams(requestMap))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                // A fresh list replaces the previous value, including when the server reports a
                // failure inside the model.
                devicesLiveData.postValue(it)
            }) {
                subscriptionMap[key] = null
                val model = BaseDataModel<CloudDevicesBean>()
                model.code = 1
                model.message = it.message.toString()
                // An empty CloudDevicesBean lets list observers handle a failure through the same
                // path as an empty result.
                model.data = CloudDevicesBean()
                devicesLiveData.postValue(model)
            }
        subscriptionMap[key] = newDisposable
    }

    /**
     * 上报错误码反馈
     */
    fun submitFeedback(gameId: Int, code: String, codeMessage: String) {
        val requestMap = java.util.HashMap<String, Any>()
        requestMap["gameId"] = gameId
        requestMap["code"] = code
        requestMap["codeMessage"] = codeMessage

        val key = "suQiOnHook/codeFeedbackSuQi"
        val disposable = subscriptionMap[key]
        RxResponseTransformers.disposeQuietly(disposable)
        val newDisposable = BTApp.getInstances().httpServer
            .feedback(setPostParams(requestMap))
            .subscribe({
                subscriptionMap[key] = null
            }, { ignoreFeedbackError(it) })
        subscriptionMap[key] = newDisposable
    }

    /**
     * The empty handler drops failed reports silently, and the subscriptionMap entry stays set
     * until the next submitFeedback call replaces it.
     */
    private fun ignoreFeedbackError(it: Throwable) {

    }

}
