package com.dalsalor.yiyuan.main.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.login.LoginBean
import com.dalsalor.yiyuan.bean.login.LoginData
import com.dalsalor.yiyuan.bean.userinfo.UserData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 登录后选择（或新建）游戏账号，再取该账号的用户信息
 */
class BindGameViewModel : BaseViewModel() {

    /** 选择账号的结果：code 0 为成功，data 为该账号的登录信息 */
    val loginBean = MutableLiveData<LoginBean>()

    /** 选择账号后的用户信息 */
    val userBean = MutableLiveData<BaseDataModel<UserData>>()

    /**
     * @param position 账号在 [LoginData.userListData] 中的位置；新建账号时为 -1
     * @param type 1 选择已有账号，2 新建账号
     */
    fun bindAccount(loginData: LoginData, position: Int, type: Int) {
        val map = HashMap<String, Any>()
        map["type"] = type
        map["token"] = loginData.token
        if (position >= 0 && position < loginData.userListData.size) {
            map["username"] = loginData.userListData[position].username
        }
        RxResponseTransformers.disposeQuietly(subscriptionMap["user/applogin/selectaccount"] as Disposable?)
        subscriptionMap["user/applogin/selectaccount"] = BTApp.getInstances().httpServer
            .selectGameAccount(setPostParams(map))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["user/applogin/selectaccount"] = null
                loginBean.value = it
            }, {
                subscriptionMap["user/applogin/selectaccount"] = null
                ToastUtils2.showToast("网络异常")
            })
    }

    /**
     * @param type 选择账号结果里的账号类型，带回给用户信息，决定是否显示绑定完成页
     */
    fun loadMemberInfo(type: Int) {
        RxResponseTransformers.disposeQuietly(subscriptionMap["user/memberInfo/new"] as Disposable?)
        subscriptionMap["user/memberInfo/new"] = BTApp.getInstances().httpServer
            .getMemberInfo(setPostParams(HashMap<String, Any>()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["user/memberInfo/new"] = null
                if (it.isSuccess) {
                    it.data.type = type
                }
                userBean.value = it
            }, {
                subscriptionMap["user/memberInfo/new"] = null
                ToastUtils2.showToast("网络异常")
            })
    }
}
