package com.dalsalor.yiyuan.main.message.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.message.MessageCenterBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel of the message centre: the category list goes through setData; clearing all red
 * points and deleting a category report through their own LiveData.
 */
class MessageCenterViewModel : BaseVM<BaseDataListModel<MessageCenterBean>>() {

    private val clearAllData = MutableLiveData<BaseDataModel<Any>>()
    private val deleteData = MutableLiveData<BaseDataModel<MessageCenterBean>>()

    fun clearAllLiveData(): LiveData<BaseDataModel<Any>> = clearAllData

    fun deleteLiveData(): LiveData<BaseDataModel<MessageCenterBean>> = deleteData

    fun loadMessageList() {
        val key = "messageType/getMessageTypeList"
        subscriptionMap[key]?.takeIf { !it.isDisposed }?.dispose()
        subscriptionMap[key] = BTApp.getInstances().getHttpServer()
            .getMessageTypeList(setGetParams(HashMap<String, Any>()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                setData(it)
            }, {
                subscriptionMap[key] = null
                setData(BaseDataListModel.onFail(it.message))
            })
    }

    fun clearAllRedPoint() {
        val key = "messageType/clearAllRedPoint"
        subscriptionMap[key]?.takeIf { !it.isDisposed }?.dispose()
        subscriptionMap[key] = BTApp.getInstances().getHttpServer()
            .clearAllRedPoint(setPostParams(HashMap<String, Any>()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                clearAllData.value = it
            }, {
                subscriptionMap[key] = null
                clearAllData.value = BaseDataModel.onFail(it.message)
            })
    }

    /**
     * On success the deleted bean itself is posted, so the screen can drop that exact row.
     */
    fun deleteMessage(message: MessageCenterBean) {
        val key = "messageType/deleteMessageType"
        subscriptionMap[key]?.takeIf { !it.isDisposed }?.dispose()
        val params = HashMap<String, Any>()
        params["type"] = message.type
        subscriptionMap[key] = BTApp.getInstances().getHttpServer()
            .deleteMessageType(setPostParams(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap[key] = null
                deleteData.value = if (it.isSuccess) BaseDataModel.onSuccess(message)
                else BaseDataModel.onFail(it.message)
            }, {
                subscriptionMap[key] = null
                deleteData.value = BaseDataModel.onFail(it.message)
            })
    }
}
