/*
 * Holds the user-profile screen's state as LiveData and fills it from HTTP calls made through the
 * app's shared HTTP server. Each action builds a parameter map, sends it with setPostParams or
 * setGetParams, and posts either the server result or BaseDataModel.onFail(message) to the
 * matching LiveData. Running requests are kept in subscriptionMap under a fixed key, and the
 * previous entry for that key is passed to disposeQuietly first, so repeated calls replace each
 * other instead of piling up. Birthday, icon, nickname and sex changes all go through updateUser
 * and report to the same userUpdateResult.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.userinfo.OpenOnLineTimeResult
import com.dalsalor.yiyuan.bean.userinfo.OpenPlayGamesResult
import com.dalsalor.yiyuan.bean.userinfo.UserBubbleBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.bean.userinfo.UserFrameBean

import qsch.qtech.qtech.user.RxResponseTransformers
import qsch.qtech.qtech.user.SessionUtils

class UserInfoViewModel : BaseVM<UserData>() {

    /**
     * Seeded by loadUserInfo from the cached session data, then replaced by the server's answer in
     * setOpenOnlineTime; its current data also decides whether setOpenOnlineTime sends anything.
     */
    val openOnlineTimeState = MutableLiveData<BaseDataModel<Boolean>>()

    /**
     * Filled by loadFrames; a failed request posts a failed list model instead of leaving the old
     * value.
     */
    val frameList = MutableLiveData<BaseDataListModel<UserFrameBean>>()

    /**
     * Receives the raw response of setAvatarFrame, or a failure carrying the throwable's message,
     * which may be null.
     */
    val frameResult = MutableLiveData<BaseDataModel<Any>>()

    /**
     * 气泡框是否设置成功的结果
     */
    val bubbleFrameResult = MutableLiveData<BaseDataModel<Any>>()

    /**
     * Seeded from the cached session flag in loadUserInfo and updated by setPlayGamesShow;
     * observers see true when games are shown.
     */
    val playGamesState = MutableLiveData<BaseDataModel<Boolean>>()

    val userInfoResult = MutableLiveData<BaseDataModel<Any>>()

    /**
     * 用户信息（生日、昵称等）s设置是否成功的结果
     */
    val userUpdateResult = MutableLiveData<BaseDataModel<Any>>()

    /**
     * Result of uploadImage, posted as a list because the upload body is built from a list holding
     * the single path.
     */
    val imageList = MutableLiveData<BaseDataListModel<String>>()

    /**
     * Filled by loadMemberInfo, which loadUserInfo starts on every call.
     */
    val memberInfo = MutableLiveData<BaseDataModel<UserData>>()

    /**
     * 气泡框的列表
     */
    val bubbleList = MutableLiveData<BaseDataListModel<UserBubbleBean>>()

    /**
     * Returns the result of SessionUtils.ensureLoggedIn, but the member-info request starts
     * whatever that result is.
     */
    fun loadUserInfo(): Boolean {
        val result = SessionUtils.ensureLoggedIn()
        val data = SessionUtils.getUserData()
        loadMemberInfo()
        // The two switch states are seeded only when cached user data exists; otherwise they stay
        // unset until a server response arrives.
        if (data != null) {
            openOnlineTimeState.postValue(BaseDataModel.onSuccess(data.isOpenOnlineTime))
            playGamesState.postValue(BaseDataModel.onSuccess(data.isPlayGamesShow))
        }
        return result
    }

    fun setAvatarFrame(id: Int, type: Int) {

        val requestMap = HashMap<String, Any>()
        requestMap["frameId"] = id
        requestMap["setType"] = type

        val key = "user/setframe"

        // A second tap before the first answer arrives replaces the earlier request under this
        // key, so only the newer one is stored.
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        val disposable = BTApp.getInstances().getHttpServer().setUserFrame(setPostParams(requestMap))
            .subscribe({
                frameResult.postValue(it)
            }, {
                frameResult.postValue(BaseDataModel.onFail(it.message))
            })
        subscriptionMap[key] = disposable
    }

    fun setBirthday(birthday: Long) {
        val requestMap = HashMap<String, Any>()
        requestMap["birthday"] = birthday
        updateUser(requestMap)
    }

    /**
     * Shared by setBirthday, updateIcon, updateNickname and updateSex; each sends a one-entry map,
     * for example {"sex": 1}, and all of them report to userUpdateResult.
     */
    fun updateUser(requestMap: Map<String, Any?>) {
        val key = "user/updateappuser"

        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        val disposable = BTApp.getInstances().getHttpServer().updateAppUser(setPostParams(requestMap))
            .subscribe({
                subscriptionMap[key] = null
                userUpdateResult.postValue(it)
            }, {
                userUpdateResult.postValue(BaseDataModel.onFail(it.message))
            })
        subscriptionMap[key] = disposable
    }

    fun updateIcon(path: String) {
        val requestMap = HashMap<String, Any>()
        requestMap["icon"] = path
        updateUser(requestMap)
    }

    /**
     * Same flow as setAvatarFrame, but with its own endpoint, key and LiveData, so avatar and
     * bubble requests never cancel each other.
     */
    fun setBubbleFrame(id: Int, type: Int) {

        val requestMap = HashMap<String, Any>()
        requestMap["frameId"] = id
        requestMap["setType"] = type

        val key = "user/setUserBubbleFrame"

        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        val disposable = BTApp.getInstances().getHttpServer().setUserBubbleFrame(setPostParams(requestMap))
            .subscribe({
                bubbleFrameResult.postValue(it)
            }, {
                bubbleFrameResult.postValue(BaseDataModel.onFail(it.message))
            })
        subscriptionMap[key] = disposable
    }

    fun uploadImage(imagePath: String) {
        val key = "upload/images"
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        val list = ArrayList<String>()
        list.add(imagePath)
        // The count passed with the list is 1, matching the single path added just above.
        val disposable = BTApp.getInstances().getHttpServer().uploadImages(uploadImageBody(list, 1))
                .subscribe({
                    imageList.postValue(it)
                }, {
                    imageList.postValue(BaseDataListModel.onFail(it.message))
                })
        subscriptionMap[key] = disposable
    }

    fun loadBubbleFrames() {
        val key = "user/getUserBubbleFrame"
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])

        // Sent empty; the bubble list needs no query parameters.
        val requestMap = HashMap<String, Any?>()

        val disposable = BTApp.getInstances().getHttpServer().getUserBubbleFrames(setGetParams(requestMap))
            .subscribe({
                // The response is cast to the list type this LiveData holds.
                bubbleList.postValue(it as BaseDataListModel<UserBubbleBean>?)
            }, {
                bubbleList.postValue(BaseDataListModel.onFail(it.message))
            })

        subscriptionMap[key] = disposable
    }

    fun loadFrames() {
        val key = "user/getframe"
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])

        val requestMap = HashMap<String, Any>()

        val disposable = BTApp.getInstances().getHttpServer().getUserFrames(setGetParams(requestMap))
            .subscribe({
                frameList.postValue(it as BaseDataListModel<UserFrameBean>?)
            }, {
                frameList.postValue(BaseDataListModel.onFail(it.message))
            })

        subscriptionMap[key] = disposable
    }

    fun updateNickname(newName: String) {
        val requestMap = HashMap<String, Any>()
        requestMap["nickname"] = newName
        updateUser(requestMap)
    }

    /**
     * 设置是否公开游戏
     */
    fun setPlayGamesShow(isOpen: Boolean) {
        // LiveData.value reflects only posts already dispatched to the main thread, so two quick
        // calls can both pass this check.
        val value = playGamesState.value
        if (value != null && value.data == isOpen) {
            return
        }
        // The server expects the inverse of the flag: showing games sends 0 and hiding them sends
        // 1.
        val gameShow = if (isOpen) 0 else 1

        val requestMap = HashMap<String, Any>()
        requestMap["gameShow"] = gameShow

        val key = "membersinfo/updateUserPlayGameShow"
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        // dataTransformer turns the response into an OpenPlayGamesResult, and the state posted
        // comes from the server's answer, not from isOpen.
        val disposable = BTApp.getInstances().getHttpServer().updateUserPlayGameShow(setPostParams(requestMap))
            .compose(RxResponseTransformers.dataTransformer())
            .subscribe({ result: OpenPlayGamesResult ->
                subscriptionMap[key] = null
                playGamesState.postValue(BaseDataModel.onSuccess(result.isShowPlayGames))
            }, {
                playGamesState.postValue(BaseDataModel.onFail(it.message))
            })
        subscriptionMap[key] = disposable
    }

    fun updateSex(newSex: Int) {
        val requestMap = HashMap<String, Any>()
        requestMap["sex"] = newSex
        updateUser(requestMap)
    }

    fun loadMemberInfo() {
        val requestMap = HashMap<String, Any>()
        val key = "user/memberInfo/new"

        // Cancels a running request directly here rather than through disposeQuietly, and only
        // when it is not already disposed.
        val subscription = subscriptionMap[key]
        if (subscription != null && !subscription.isDisposed) {
            subscription.dispose()
        }
        val disposable = BTApp.getInstances().getHttpServer().getMemberInfo(setPostParams(requestMap))
            .subscribe({
                subscriptionMap[key] = null
                memberInfo.postValue(it)
            }, {
                memberInfo.postValue(BaseDataModel.onFail(it.message))
            })
        subscriptionMap[key] = disposable
    }

    /**
     * open is used only to skip the call when the state already matches; the request itself
     * carries no parameters.
     */
    fun setOpenOnlineTime(open: Boolean) {
        val value = openOnlineTimeState.value
        if (value != null && value.data == open) {
            return
        }
        val key = "user/updateopenonlinetime"
        RxResponseTransformers.disposeQuietly(subscriptionMap[key])
        val disposable = BTApp.getInstances().getHttpServer().updateOpenOnlineTime()
            .compose(RxResponseTransformers.dataTransformer())
            .subscribe({ result: OpenOnLineTimeResult ->
                subscriptionMap[key] = null
                // The new state is the server's reported isOpenOnlineTime, so observers get what
                // the server stored.
                openOnlineTimeState.postValue(BaseDataModel.onSuccess(result.isOpenOnlineTime))
            }, {
                openOnlineTimeState.postValue(BaseDataModel.onFail(it.message))
            })
        subscriptionMap[key] = disposable
    }

}
