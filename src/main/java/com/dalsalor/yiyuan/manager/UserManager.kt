/*
 * Holds the signed-in session: the login data with its token, and the user profile published
 * through LiveData. On creation both are restored from the JSON that KeyValueStore holds. Each
 * update writes to memory and to storage together, and logout clears both. Profile refreshes go
 * through one shared Rx subscription, so a request that is still running blocks a second one.
 */
package com.dalsalor.yiyuan.manager

import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.utils.GsonUtils
import io.reactivex.disposables.Disposable
import java.util.HashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import qsch.qtech.qtech.user.KeyValueStore
import cloud.talrolor.common.user.report.ErrorReporter
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.Constants2

/**
 * 用户管理
 */
class UserManager {
    /**
     * Set directly on the main thread and posted from other threads, so getUserData may briefly
     * return the old value after a background update.
     */
    private val userLiveData = MutableLiveData<UserData>()
    private var loginData: LoginData? = null
    /**
     * Tracks the latest profile request; while it is not disposed the request counts as in flight.
     */
    private var disposable: Disposable? = null

    companion object {
        private val INSTANCE: UserManager by lazy { UserManager() }

        @JvmStatic
        fun getInstance(): UserManager = INSTANCE

        private fun logError(e: Throwable) {
            ErrorReporter.reportError(e)
        }

        /**
         * Profiles with a non-zero response code are dropped, so stored and observed data stay
         * unchanged.
         */
        private fun onUserInfoLoaded(manager: UserManager, model: BaseDataModel<UserData>) {
            if (model.code == 0) {
                val userData = model.data
                manager.updateUserData(userData)
            }
        }
    }

    init {
        loadLoginData()
        loadUserData()
    }

    /**
     * Needs both a non-empty token and a loaded profile; a token alone is not enough.
     */
    val isLoggedIn: Boolean
        get() = hasValidToken() && getUserData() != null

    fun updateUserData(userData: UserData) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            userLiveData.value = userData
        } else {
            userLiveData.postValue(userData)
        }
        // Persisted immediately, so loadUserData can restore the profile on the next start.
        KeyValueStore.saveString(BTApp.getContext(), Constants2.userInfoKey, GsonUtils.toJsonString(userData))
    }

    fun saveLoginData(loginData: LoginData) {
        this.loginData = loginData
        KeyValueStore.saveString(BTApp.getContext(), Constants2.loginDataKey, GsonUtils.toJsonString(loginData))
        Constants2.sessionFlag = true
    }

    /**
     * Resumes with null when a request is already running, when the server returns a non-zero
     * code, or when the call fails. Errors are reported and never thrown. It does not update
     * userLiveData.
     */
    suspend fun fetchUserInfo(): UserData? = suspendCancellableCoroutine { continuation ->
        if (disposable?.isDisposed == false) {
            continuation.resume(null)
            return@suspendCancellableCoroutine
        }
        // Drops the previous subscription before its field is replaced by the new request.
        disposable?.dispose()
        disposable = BTApp.getInstances().httpServer
            .getMemberInfo(BasePresenter.buildPostBody(HashMap<String, Any>()))
            .subscribe(
                { dataBaseModel -> continuation.resume(if (dataBaseModel.code == 0) dataBaseModel.data else null) },
                { throwable ->
                    logError(throwable)
                    continuation.resume(null)
                }
            )
    }

    fun loadLoginData() {
        val loginJson = KeyValueStore.getString(SessionUtils.getAppContext(), Constants2.loginDataKey)
        if (!TextUtils.isEmpty(loginJson)) {
            loginData = GsonUtils.fromJson(loginJson, LoginData::class.java)
        }
    }

    /**
     * An empty stored string means no profile, so the LiveData keeps its current value.
     */
    fun loadUserData() {
        val userJson = KeyValueStore.getString(SessionUtils.getAppContext(), Constants2.userInfoKey)
        if (!TextUtils.isEmpty(userJson)) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                userLiveData.value = GsonUtils.fromJson(userJson, UserData::class.java)
            } else {
                userLiveData.postValue(GsonUtils.fromJson(userJson, UserData::class.java))
            }
        }
    }

    fun getUserLiveData(): LiveData<UserData> {
        return userLiveData
    }

    /**
     * Like fetchUserInfo, but the result goes to updateUserData, so observers and storage change,
     * and nothing is returned to the caller.
     */
    fun refreshUserInfo() {
        if (disposable?.isDisposed == false) {
            return
        }
        disposable?.dispose()
        disposable = BTApp.getInstances().httpServer
            .getMemberInfo(BasePresenter.buildPostBody(HashMap<String, Any>()))
            .subscribe(
                { dataBaseModel -> onUserInfoLoaded(this, dataBaseModel) },
                { throwable -> logError(throwable) }
            )
    }

    fun getUserData(): UserData? = userLiveData.value

    fun getLoginData(): LoginData? = loginData

    /**
     * Empty strings are written to storage, so loadLoginData and loadUserData find nothing to
     * restore on the next start.
     */
    fun logout() {
        userLiveData.postValue(null)
        loginData = null
        KeyValueStore.saveString(SessionUtils.getAppContext(), Constants2.loginDataKey, "")
        KeyValueStore.saveString(SessionUtils.getAppContext(), Constants2.userInfoKey, "")
        Constants2.sessionFlag = true
    }

    fun hasValidToken(): Boolean {
        return loginData?.token?.isNotEmpty() == true
    }
}
