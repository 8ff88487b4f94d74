/*
 * Holds app-wide startup state: the init model, a LiveData flag for the home style and the cached
 * privacy-consent value. loadInitData runs on GlobalScope and first awaits fetchSwitchConfig(4),
 * which turns an Rx request into a suspend result. If that status is 1, it posts true to the
 * home-style LiveData. It then starts fetchHookTip, which hands a successful result to
 * CloudLauncher. Consent is read from KeyValueStore once and cached, and setLawSelected updates
 * both the cache and the store.
 */
package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.config.HookTipBean
import com.dalsalor.yiyuan.bean.init.InitModel
import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.case_.cloud.CloudLauncher
import qsch.qtech.sq.analytics.Constants2
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * @description :全局数据、配置管理类
 */
object InitDataManager {

    private var initBean: InitModel? = null

    /**
     * Starts as false, and this object only ever posts true to it.
     */
    private val homeStyleLiveData: MutableLiveData<Boolean?> = MutableLiveData(false)
    /**
     * -1 means the value has not yet been loaded from storage.
     */
    private var cachedLawSelected: Int = -1

    fun getInitModel(): InitModel? = initBean

    fun updateInitModel(initBean: InitModel) {
        this.initBean = initBean
    }

    fun getGameId(): Int {
        // Returns 0 when no init model has been set.
        return initBean?.gameId ?: 0
    }

    /**
     * 获取开关配置
     */
    @SuppressLint("CheckResult")
    suspend fun fetchSwitchConfig(type: Int): Int? = suspendCancellableCoroutine { continuation ->
        val map = HashMap<String, Any>()
        map["code"] = "switchConfig"
        val httpServer = BTApp.getInstances().getHttpServer()
        BasePresenter.addGetParams(map)
        // Resumes with the status of the first entry whose type matches. It resumes with null when
        // the code is not 0, when no entry matches or when the request fails. For example, data
        // [{type 4, status 1}] with type 4 gives 1.
        httpServer.getSettingChoiceConfig(map).subscribe(
            { model ->
                val res = if (model.code == 0) {
                    model.data.firstOrNull { it.type == type }
                } else {
                    null
                }
                continuation.resume(res?.status)
            },
            { continuation.resume(null) }
        )
    }

    /**
     * 获取挂机相关配置
     */
    @SuppressLint("CheckResult")
    fun fetchHookTip() {
        val map = HashMap<String, Any>()
        map["code"] = "suQiOnHookTimeVo"
        val httpServer = BTApp.getInstances().getHttpServer()
        BasePresenter.addGetParams(map)
        // The subscription is not kept, and errors go to onHookTipError, which ignores them.
        httpServer.getSettingHookTip(map)
            .subscribe(
                { model ->
                    onHookTipSuccess(model)
                },
                { throwable ->
                    onHookTipError(throwable)
                }
            )
    }

    private fun onHookTipSuccess(model: BaseDataModel<HookTipBean>) {
        // Only a successful model reaches CloudLauncher; otherwise nothing changes.
        if (model.isSuccess) {
            CloudLauncher.getInstance()
                .setHookTip(model.data)
        }
    }

    private fun onHookTipError(error: Throwable?) {
        // no-op
    }

    /**
     * 获取首页风格配置
     */
    @DelicateCoroutinesApi
    fun loadInitData() {
        GlobalScope.launch {
            val index = fetchSwitchConfig(4)
            // A null result from a failed request, or any status other than 1, leaves the LiveData
            // unchanged.
            if (index != null && index == 1) {
                homeStyleLiveData.postValue(true)
            }
            // Because fetchSwitchConfig suspends, this request starts only after the switch config
            // has returned.
            fetchHookTip()
        }
    }

    fun getHomeStyleLiveData(): MutableLiveData<Boolean?> = homeStyleLiveData

    /**
     * setter/getter 用户协议弹层的隐私协议是否同意
     * 取值范围:
     * -1:未初始化
     * 0:未同意
     * 1:已同意
     * 2:通过账号同意
     */
    fun isLawAccepted(): Boolean {
        // Loads once, with 0 as the default when nothing is stored; after that the cached value is
        // used until setLawSelected changes it.
        if (cachedLawSelected == -1) {
            cachedLawSelected = KeyValueStore.getInt2(BTApp.getContext(), "lawSelected", 0)
        }
        return when (cachedLawSelected) {
            0 -> {
                false
            }
            1 -> {
                true
            }
            2 -> {
                // For value 2 the current login flag is read on every call, so the result follows
                // login state without changing the cache.
                KeyValueStore.getBooleanWithContext(BTApp.getContext(), Constants2.isLoginKey, false)
            }
            else -> false
        }
    }

    fun setLawSelected(int: Int) {
        cachedLawSelected = int
        // The cache is updated first, so isLawAccepted uses the new value without reading storage
        // again.
        KeyValueStore.saveInt(BTApp.getContext(), "lawSelected", int)
    }

    fun setHideIntegralLuckyDraw(int: Int) {
        KeyValueStore.saveInt(BTApp.getContext(), "hideintegralluckydraw", int)
    }
}
