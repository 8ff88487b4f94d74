/*
 * Fetches the "switchConfig" choice configuration and posts either the server model or a failure
 * model to `configLiveData`. It also records in `hasConfig` whether any entry has type 1 and
 * status 1. The first `getInstance` call starts the request through `init`. The `loading` flag
 * allows only one request at a time; success, a non-zero server code and a network error each
 * reset it.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean

class DemandManager private constructor() {

    companion object {
        private val lazyInstance = lazy { DemandManager() }

        fun getInstance() = lazyInstance.value
    }


    val configLiveData = MutableLiveData<BaseDataModel<List<ChoiceConfigBean>>>()

    /**
     * While this is true, calls to `requestSwitchConfig` are dropped. Those callers get the
     * pending result through `configLiveData`.
     */
    private var loading = false

    var hasConfig = false
        private set

    @SuppressLint("CheckResult")
    fun requestSwitchConfig() {
        if (loading) {
            return
        }

        loading = true

        val params = hashMapOf<String, Any>();
        params["code"] = "switchConfig";
        val httpServer = BTApp.getInstances().httpServer
        BasePresenter.addGetParams(params)
        // The Disposable returned by `subscribe` is not kept, so this request cannot be cancelled
        // from here.
        httpServer.getSettingChoiceConfig(params)
            .subscribe({
                onConfigLoaded(it)
            }, { error ->
                onLoadError(error)
            })
    }

    private fun onLoadError(e: Throwable) {
        loading = false
        configLiveData.postValue(BaseDataModel.onFail(e.message))
    }

    private fun onConfigLoaded(serverModel : BaseDataModel<List<ChoiceConfigBean>>) {
        // A non-zero code counts as a failure. Observers get the server message, and `hasConfig`
        // keeps its previous value.
        if (serverModel.code != 0) {
            configLiveData.postValue(BaseDataModel.onFail(serverModel.message))
            loading = false
            return
        }

        configLiveData.postValue(serverModel)
        // Set when any config entry has type 1 and status 1
        hasConfig = serverModel.data.firstOrNull {
            // Example: [(type 2, status 1), (type 1, status 0)] gives false; adding (type 1,
            // status 1) gives true; an empty list gives false.
            it.type == 1 && it.status == 1
        } != null

        loading = false
    }

    init {
        requestSwitchConfig()
    }
}
