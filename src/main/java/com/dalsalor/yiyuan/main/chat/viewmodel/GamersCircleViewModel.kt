/*
 * Runs the chat-room screen's network calls and tracks each one by tag in subscriptionMap. Before
 * each request, the previous subscription under the same tag goes to disposeQuietly and the new
 * one replaces it. Room detail, enter-room and red-point results reach the UI through LiveData.
 * The enter-room info and comment-swap lookups are suspend functions that turn an Rx response into
 * a nullable value. Callers observe getChartRoomType, getEnterChartRoom and getRedPoint, then call
 * loadRoomDetail, enterRoom and fetchRedPoint to fill them.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.bean.chart.PreEnterRoomInfo
import com.dalsalor.yiyuan.bean.chart.SwapCommentBean
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean
import com.dalsalor.yiyuan.manager.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import qsch.qtech.sq.analytics.Constants2
import qsch.qtech.qtech.user.RxResponseTransformers

class GamersCircleViewModel : BaseViewModel() {


    private val chartRoomType = MutableLiveData<ChartRoomTypeBean>()
    /**
     * Created on first access, either through getEnterChartRoom or through enterRoom's success
     * path, and both read the same lazy instance. An observer registered before the response
     * arrives therefore still receives it.
     */
    private val enterChartRoom = lazy { MutableLiveData<EnterChartBean>() }
    /**
     * Holds the whole response model rather than only its data, so observers can read the status
     * fields together with the red-point payload.
     */
    private val redPoint: MutableLiveData<BaseDataModel<MessageRedPointBean>> = SingleLiveEvent()
    private val followResult = lazy { MutableLiveData<Boolean>() }

    /** Set when the user manages the current room; the circle title then shows its management entry. */
    val showManagerEntry = MutableLiveData<Boolean>()

    /**
     * 根据tid获取房间详情
     * @param tid 频道id，为null时传空字符串
     */
    fun loadRoomDetail(tid: String?) {
        val params = mutableMapOf<String, Any>()
        // The tid key is always sent, and a null tid becomes an empty string rather than being
        // left out.
        if (null == tid){
            params["tid"] = ""
        }else{
            params["tid"] = tid
        }


        val tag = "yunXinImApp/getRoomDetailByTid"
        val disposable = subscriptionMap[tag]
        RxResponseTransformers.disposeQuietly(disposable)
        // Both callbacks use postValue because no observeOn is applied here, so the response may
        // arrive on any thread.
        subscriptionMap[tag] = BTApp.instances.httpServer.getRoomDetailByTid(setGetParams(params))
            .subscribe({
                onChartRoomTypeSuccess(it)
            }, {
                onChartRoomTypeError(it)
            })
    }

    private fun onChartRoomTypeSuccess(result: BaseDataModel<ChartRoomTypeBean>?) {
        // This may post null when the response carries no data, so observers must allow for a null
        // bean.
        chartRoomType.postValue(result?.data)
    }

    private fun onChartRoomTypeError(it: Throwable) {
        // On failure an empty ChartRoomTypeBean is posted instead of nothing, so the observer
        // still gets a value, and only the bean's contents show that the request failed.
        chartRoomType.postValue(ChartRoomTypeBean())
    }

    /**
     * 获取进入房间信息
     * @param tid 频道id
     * @return PreEnterRoomInfo? 成功时返回频道信息，失败时返回null
     */
    suspend fun getEnterRoomInfo(tid:String) = suspendCancellableCoroutine<PreEnterRoomInfo?> { continuation ->
        val params = mutableMapOf<String, Any>()
        params["tid"] = tid

        val disposable = subscriptionMap["yunXinImApp/getEnterRoomInfo"]
        RxResponseTransformers.disposeQuietly(disposable)
        // A second call disposes the first call's request, so the earlier caller resumes with
        // null.
        subscriptionMap["yunXinImApp/getEnterRoomInfo"] = BTApp.instances.httpServer.getEnterRoomInfo(setPostParams(params))
            .doOnDispose { if (continuation.isActive) continuation.resume(null) }
            .subscribe({
                // The tag is cleared before resuming, so a later call finds no finished
                // subscription to dispose.
                subscriptionMap["yunXinImApp/getEnterRoomInfo"] = null
                // A reply that reports failure resumes with null, just as a transport error does,
                // so callers cannot tell the two apart.
                if (it.isSuccess){
                    continuation.resume(it.data)
                }else {
                    continuation.resume(null)
                }
            }, {
                subscriptionMap["yunXinImApp/getEnterRoomInfo"] = null
                continuation.resume(null)
            })
    }

    /**
     * 根据频道id换取评论数据
     * @param tid 频道id
     * @return SwapCommentBean? 成功时返回数据，失败时返回null
     */
    suspend fun swapCommentId(tid:String) = suspendCancellableCoroutine<SwapCommentBean?> { continuation ->
        val params = mutableMapOf<String, Any>()
        params["tid"] = tid

        val disposable = subscriptionMap["yunXinImApp/swapCommentId"]
        RxResponseTransformers.disposeQuietly(disposable)
        // The same rule as getEnterRoomInfo applies: a newer call resumes the earlier caller
        // with null.
        subscriptionMap["yunXinImApp/swapCommentId"] = BTApp.instances.httpServer.swapCommentId(setGetParams(params))
            .doOnDispose { if (continuation.isActive) continuation.resume(null) }
            .subscribe({
                // The tag is cleared before resuming, in the same order as in getEnterRoomInfo.
                subscriptionMap["yunXinImApp/swapCommentId"] = null
                if (it.isSuccess){
                    continuation.resume(it.data)
                }else {
                    continuation.resume(null)
                }
            }, {
                subscriptionMap["yunXinImApp/swapCommentId"] = null
                continuation.resume(null)
            })
    }

    /**
     * 进入房间
     * @param tid 频道id
     * @param enterType 进入方式
     */
    fun enterRoom(tid:String,enterType:Int) {
        val params = HashMap<String, Any?>()
        params["enterType"] = enterType
        params["tid"] = tid

        val tag = "yunXinImApp/enterRoom"
        val disposable = subscriptionMap[tag]
        RxResponseTransformers.disposeQuietly(disposable)
        // Observing on the main thread is what allows the success callback to set LiveData.value
        // directly instead of posting it, while the request itself is subscribed on the io
        // scheduler.
        subscriptionMap[tag] = BTApp.instances.httpServer.enterImRoom(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({
                subscriptionMap["yunXinImApp/enterRoom"] = null
                // A successful entry resets the shared Constants2.sessionFlag before the room data
                // is published.
                Constants2.sessionFlag = false
                enterChartRoom.value.value = it
            }, {
                // Errors only clear the tag and leave enterChartRoom unchanged, so observers see
                // no update on failure.
                subscriptionMap["yunXinImApp/enterRoom"] = null
            })

    }

    /**
     * 获取红点
     */
    fun getRedPoint(): MutableLiveData<BaseDataModel<MessageRedPointBean>> {
        return redPoint
    }

    /**
     * 请求新的红点数据
     */
    fun fetchRedPoint() {
        // Without a valid token no request is made, and redPoint keeps its last value.
        if (!UserManager.getInstance().hasValidToken()) return
        val params = hashMapOf<String, Any?>("msgSource" to 1)

        val tag = "messageType/getRedPoint"
        val disposable = subscriptionMap[tag]
        RxResponseTransformers.disposeQuietly(disposable)
        subscriptionMap[tag] = BTApp.instances.httpServer.getMessageRedPoint(BasePresenter.addGetParams(params))
            .subscribe({
                onRedPointSuccess(it)
            }, {
                onRedPointError(it)
            })
    }

    private fun onRedPointSuccess(result: BaseDataModel<MessageRedPointBean>) {
        subscriptionMap["messageType/getRedPoint"] = null
        redPoint.postValue(result)
    }

    private fun onRedPointError(throwable: Throwable) {
        // Failures only clear the tag and post nothing, so the red point stays as it was.
        subscriptionMap["messageType/getRedPoint"] = null
    }

    /**
     * 获取频道分类
     */
    fun getChartRoomType(): MutableLiveData<ChartRoomTypeBean> {
        return chartRoomType
    }

    /**
     * 获取频道进入数据
     */
    fun getEnterChartRoom(): MutableLiveData<EnterChartBean> {
        // Reading value here creates the lazy LiveData if enterRoom has not already done so.
        return enterChartRoom.value
    }

    fun getFollowResult(): MutableLiveData<Boolean> {
        return followResult.value
    }

}
