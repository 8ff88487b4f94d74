/*
 * Runs two network requests: user initialisation and the common emoji-pack download. Each disposes
 * any live subscription under its subscriptionMap key before starting, subscribes on the IO
 * scheduler, and delivers callbacks on the Android main thread. Init results go through BaseVM's
 * setData, passing null on failure. Emoji results, including a built failure model, go to
 * emojiPackLiveData. Both error paths pass the error to ErrorReporter.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiBean
import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.help.EmojiTagManager
import qsch.qtech.qtech.user.DisplayUtils
import qsch.qtech.qtech.user.Logger2
import cloud.talrolor.common.user.report.ErrorReporter

class InitViewModel : BaseVM<InitModel>() {

    val emojiPackLiveData = MutableLiveData<BaseDataModel<OnLineEmojiBean>>()

    fun requestInit(isMain: Boolean) {
        val params = mutableMapOf<String, Any>()
        // The display size is read from the application context, so it does not depend on any
        // activity.
        val screenTools = DisplayUtils.getDisplaySize(BTApp.getContext())
        params["screentools"] = screenTools
        // The flag is sent as 1 for the main entry and 0 otherwise.
        if (isMain) {
            params["ismain"] = 1
        } else {
            params["ismain"] = 0
        }

        // 取消相同订阅
        val oldSubscription = subscriptionMap["user/init"]
        // Only a subscription that is still active needs disposing; a null entry means no request
        // is running.
        if (oldSubscription != null && !oldSubscription.isDisposed) {
            oldSubscription.dispose()
        }
        // subscribeOn runs the request on an IO thread, and observeOn delivers the success and
        // error lambdas on the main thread.
        val initSubscription = BTApp.getInstances().httpServer
            .userInit(setPostParams(params))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                {
                    onInitSuccess(it)
                },
                {
                    onInitError(it)
                })
        // Stored so that a repeated call can find and cancel this request.
        subscriptionMap["user/init"] = initSubscription
    }

    /**
     * 下载表情
     */
    fun downloadEmoji() {
        val params = mutableMapOf<String, Any>()
        // 取消相同订阅
        val oldSubscription = subscriptionMap["yunXinImApp/emojiCommonPackDownload"]
        if (oldSubscription != null && !oldSubscription.isDisposed) {
            oldSubscription.dispose()
        }
        val emojiCommonPackDownloadSubscribe = BTApp.getInstances().httpServer
            .downloadEmojiCommonPack(setPostParams(params))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                {
                    onDownloadEmojiSuccess(it)
                },
                {
                    onDownloadEmojiError(it)
                })
        subscriptionMap["yunXinImApp/emojiCommonPackDownload"] = emojiCommonPackDownloadSubscribe
    }

    private fun onInitSuccess(model: InitModel) {
        // Clearing the key after success makes the next request skip the dispose step.
        subscriptionMap["user/init"] = null
        setData(model)
    }

    private fun onDownloadEmojiSuccess(model: BaseDataModel<OnLineEmojiBean>?) {
        subscriptionMap["yunXinImApp/emojiCommonPackDownload"] = null
        Log.d(EmojiTagManager.TAG, " data:${model?.data}")
        emojiPackLiveData.postValue(model)
    }

    private fun onInitError(error: Throwable) {
        // Null is passed to setData, so the failure reaches the same path that a successful model
        // takes.
        setData(null)
        ErrorReporter.reportError(error)
    }

    private fun onDownloadEmojiError(error: Throwable) {
        val emptyModel = BaseDataModel<OnLineEmojiBean>()
        // A model with code 1 and a message is posted in place of nothing, so emoji observers
        // always get a value, even on failure.
        emptyModel.code = 1
        emptyModel.message = "表情库下载出现异常~"
        emojiPackLiveData.postValue(emptyModel)
        Logger2.error("downloadEmoji error", error.message)
        ErrorReporter.reportError(error)
    }

}
