/*
 * Loads a member's details, changes whether the current user follows a member, and updates the
 * user's description. Each of these actions keeps one subscription in subscriptionMap under its
 * own key and disposes the previous one before starting again. Results go to three separate
 * LiveData fields through postValue instead of setData. Failures are shown through an optional
 * ErrorCallback, which may be null, in which case nothing is shown.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.personal.PersonalDetailResult
import app.core.logic.web.ApiResponse2
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.sq.analytics.EventTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PersonalDetailVM : BaseVM<PersonalDetailResult>() {

    val personalDetailResult by lazy { MutableLiveData<PersonalDetailResult>() }
    val updateSignatureResult by lazy { MutableLiveData<String>() }
    val followMemberResult by lazy { MutableLiveData<Int>() }

    /**
     * These are keys into subscriptionMap, one per request kind. Because each start disposes the
     * entry stored under its key, only the newest request of each kind delivers.
     */
    private val KEY_LOAD_DETAIL = "membersinfo/details"
    private val KEY_FOCUS_MEMBER = "membersinfo/focusmembers"
    private val KEY_UPDATE_DESC = "membersinfo/updatemembersdesc"

    /**
     * 个人详情
     * @openid 用户openid
     */
    fun loadDetail(type: Int, openid: String, accid: Int, error: ErrorCallback<String>?) {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["openid"] = openid
        params["accid"] = accid

        RxResponseTransformers.disposeQuietly(subscriptionMap[KEY_LOAD_DETAIL])

        val httpServer = BTApp.getInstances().httpServer
        // This map is not wrapped by setGetParams or setPostParams. It goes through
        // BasePresenter.addGetParams and the same map is then sent.
        BasePresenter.addGetParams(params)
        val subscribe = httpServer.getMembersDetails(params)
                .compose(RxResponseTransformers.dataTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onDetailLoaded(it)
                }, {
                    onDetailError(error, it)
                })

        // The subscription is stored only after subscribe returns, and the callbacks set this
        // entry back to null when the request ends.
        subscriptionMap[KEY_LOAD_DETAIL] = subscribe

    }

    private fun onDetailLoaded(result: PersonalDetailResult) {
        subscriptionMap[KEY_LOAD_DETAIL] = null
        personalDetailResult.postValue(result)
    }

    private fun onDetailError(error: ErrorCallback<String>?, it: Throwable) {
        subscriptionMap[KEY_LOAD_DETAIL] = null
        // The text is a fixed prefix plus the Throwable's toString, so it includes the exception
        // class. The other handlers pass only it.message.
        error?.showErrorMsg("发生错误${it}")
    }

    fun focusMember(openId:String, focus:Int, error: ErrorCallback<String>?){
        val params = HashMap<String, Any>()
        params["openid"] = openId
        params["focusStatus"] = focus

        RxResponseTransformers.disposeQuietly(subscriptionMap[KEY_FOCUS_MEMBER])

        // No transformer is composed here, so the raw ApiResponse2 reaches onFocusSuccess and its
        // code is checked there.
        val subscribe = BTApp.getInstances()
                .httpServer.focusMembers(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onFocusSuccess(focus, error, it)
                }, {
                    onFocusError(error, it)
                })

        subscriptionMap[KEY_FOCUS_MEMBER] = subscribe
    }

    private fun onFocusError(error: ErrorCallback<String>?, it: Throwable) {
        subscriptionMap[KEY_FOCUS_MEMBER] = null
        error?.showErrorMsg(it.message)
    }

    private fun onFocusSuccess(focus: Int, error: ErrorCallback<String>?, it: ApiResponse2) {
        subscriptionMap[KEY_FOCUS_MEMBER] = null
        // Only code 0 counts as success. The value posted is the focus argument the caller sent,
        // not anything read from the response. For example, focus 1 with code 0 posts 1, while
        // code 5 shows the response message and posts nothing.
        if (it.code == 0) {
            followMemberResult.postValue(focus)
        } else {
            error?.showErrorMsg(it.message)
        }

    }

    fun updateDesc(desc: String, error: ErrorCallback<String>?) {
        val params = HashMap<String, Any>()
        params["membersDesc"] = desc

        RxResponseTransformers.disposeQuietly(subscriptionMap[KEY_UPDATE_DESC])

        val subscribe = BTApp.getInstances()
                .httpServer.updateMembersDesc(setPostParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    onDescSuccess(desc, error, it)
                }, {
                    onDescError(error, it)
                })

        subscriptionMap[KEY_UPDATE_DESC] = subscribe
    }

    private fun onDescError(error: ErrorCallback<String>?, it: Throwable) {
        subscriptionMap[KEY_UPDATE_DESC] = null
        error?.showErrorMsg(it.message)
        // Both failure paths report false to EventTracker: a thrown error here, and a non-zero
        // code in onDescSuccess.
        EventTracker.reportResult(false)
    }

    private fun onDescSuccess(desc: String, error: ErrorCallback<String>?, it: BaseDataModel<Any>) {
        subscriptionMap[KEY_UPDATE_DESC] = null
        if (it.code == 0) {
            // The posted signature is the desc that was sent, not a value read from the response.
            updateSignatureResult.postValue(desc)
        } else {
            error?.showErrorMsg(it.message)
            EventTracker.reportResult(false)
        }
    }

}
