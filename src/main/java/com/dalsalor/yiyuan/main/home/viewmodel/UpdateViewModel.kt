/*
 * Runs two version checks against the server. checkUserVersion sends the spread channel and posts
 * the reply in checkResult. checkVersion sends a fixed package name and stores the reply through
 * setData only when its code is 0; otherwise it shows a message through the optional callback and
 * stores null. Each call first quietly disposes a pending request under the same key.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.main.CheckVerBean
import com.dalsalor.yiyuan.bean.main.CheckVerData
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.qtech.user.SessionUtils
import cloud.talrolor.common.user.report.ErrorReporter

class UpdateViewModel : BaseVM<CheckVerBean>() {
    val checkResult = MutableLiveData<BaseDataModel<CheckVerData>>()

    fun checkUserVersion() {
        val map = HashMap<String, Any?>().apply {
            this["channel"] = SessionUtils.getSpreadChannel()
        }
        RxResponseTransformers.disposeQuietly(subscriptionMap["version/userCheck"])
        BTApp.getInstances().getHttpServer().checkUserVersion(setPostParams(map))
                .subscribe({ onUserCheckSuccess(it as BaseDataModel<CheckVerData>?) }, { onUserCheckError(it as Throwable) }).also { subscriptionMap["version/userCheck"] = it }
    }

    /**
     * Unlike checkUserVersion, this check delivers its results on the main thread, and callback
     * may be null.
     */
    fun checkVersion(callback: ErrorCallback<String>?) {
        val map = HashMap<String, Any?>().apply {
            this["packageName"] = "com.welvezo.youxiaofugdtyz01"
        }
        RxResponseTransformers.disposeQuietly(subscriptionMap["version/check"])
        BTApp.getInstances().getHttpServer().checkVersion(setPostParams(map))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ onCheckVersionResult(callback, it as CheckVerBean?) }, { onCheckError(callback, it as Throwable) }).also { subscriptionMap["version/check"] = it }
    }

    private fun onUserCheckError(throwable: Throwable) {
        checkResult.postValue(BaseDataModel.onFail(throwable.message))
    }

    private fun onCheckError(callback: ErrorCallback<String>?, throwable: Throwable) {
        callback?.showErrorMsg(throwable.toString())
        // Storing null here matches the non-zero-code and null-reply paths, so observers of
        // setData see null for every failure.
        setData(null)
        ErrorReporter.reportException(throwable)
    }

    private fun onUserCheckSuccess(model: BaseDataModel<CheckVerData>?) {
        subscriptionMap["version/userCheck"] = null
        // A null reply posts nothing, so checkResult keeps its previous value.
        model?.let { checkResult.postValue(it) }
    }

    private fun onCheckVersionResult(callback: ErrorCallback<String>?, bean: CheckVerBean?) {
        subscriptionMap["version/check"] = null
        // Example: code 0 stores the bean; code 1 shows bean.message and stores null; a null bean
        // shows an empty message and stores null.
        bean?.let {
            if (bean.code == 0) {
                setData(bean)
            } else {
                callback?.showErrorMsg(bean.message)
                setData(null)
            }
        } ?: run {
            callback?.showErrorMsg("")
            setData(null)
        }
    }

}
