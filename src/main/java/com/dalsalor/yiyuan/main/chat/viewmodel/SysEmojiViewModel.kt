/*
 * Fetches the preset emoji list with no query parameters and publishes it through emojiList. On
 * error it publishes a failure model built from the error message instead. Any earlier request
 * under the same URL key is disposed first.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import qsch.qtech.qtech.user.RxResponseTransformers

/**
 * @name 系统预设表情列表
 */
class SysEmojiViewModel : BaseViewModel() {
    val emojiList = MutableLiveData<BaseDataListModel<SysEmojiBean>>()


    fun fetchEmojiList() {
        val params = HashMap<String, Any>()
        val url = "yunXinImApp/emojicommon/getlist"
        RxResponseTransformers.disposeQuietly(subscriptionMap[url])
        val disposable = BTApp.getInstances().httpServer.getEmojiCommonList(
            setGetParams(params)
        ).subscribe({
            subscriptionMap[url] = null
            // postValue lets this callback run off the main thread.
            emojiList.postValue(it)
        }, {
            emojiList.postValue(BaseDataListModel.onFail(it.message))
        })
        subscriptionMap[url] = disposable
    }
}
