/*
 * Loads emoji tabs and the emoji images of one tab, and collects an emoji. Each of these is a
 * network request tracked in subscriptionMap under its own key. A new call disposes the
 * still-running request under the same key, and every completion, success or error, clears that
 * key. Tab and emoji lists reach observers through LiveData only when the response reports
 * success; otherwise the optional ErrorCallback shows the server message. Transport errors go to
 * the callback as a message and are logged with the class tag.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiBean
import com.dalsalor.yiyuan.bean.chart.emoji.NetworkEmojiTabBean
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import qsch.qtech.qtech.user.Logger2
import app.core.logic.web.ApiResponse2
import app.core.logic.web.ErrorCallback

class NetworkEmojiVM : BaseVM<ApiResponse2>() {
    private val tag = "----NetworkEmojiVM-----"
    private val tabList = MutableLiveData<List<NetworkEmojiTabBean>>()
    private val emojiList = MutableLiveData<List<NetworkEmojiBean>>()
    /**
     * Carries the full collect response, including ones the server marks as failed, so observers
     * must check its status themselves.
     */
    private val collectResult = SingleLiveEvent<BaseDataModel<String>>()

    /**
     * 获取网络表情分类
     */
    fun getTabList(callback: ErrorCallback<String>?) {
        val params = HashMap<String, Any>()
        val disposable = subscriptionMap["yunXinImApp/emojiTabList"]
        // Only a request that is still running is disposed, so at most one tab-list request is
        // tracked, and an abandoned request's late reply cannot post over a newer result.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }

        subscriptionMap["yunXinImApp/emojiTabList"] = BTApp.instances.httpServer.getEmojiTabList(
            BasePresenter.addGetParams(params)
        ).subscribe({
            onTabListSuccess(callback, it)
        }, {
            onTabListError(callback, it)
        })
    }

    private fun onTabListSuccess(
        callback: ErrorCallback<String>?,
        model: BaseDataListModel<NetworkEmojiTabBean>
    ) {
        subscriptionMap["yunXinImApp/emojiTabList"] = null
        if (model.isSuccess()) {
            tabList.postValue(model.dataList)
        } else {
            // With a null callback a non-success reply is dropped silently, and tabList keeps its
            // previous list.
            callback?.showErrorMsg(model.message)
        }

    }

    private fun onTabListError(callback: ErrorCallback<String>?, error: Throwable) {
        subscriptionMap["yunXinImApp/emojiTabList"] = null
        // The shown message embeds the throwable's toString, while the log line uses only its
        // message.
        callback?.showErrorMsg("发生错误$error")
        Logger2.log(tag, "错误 = ${error.message}")
    }

    fun getTabListData(): MutableLiveData<List<NetworkEmojiTabBean>> {
        return tabList
    }

    /**
     * 获取表情列表数据
     */
    fun loadEmojiList(tabId: Int, callback: ErrorCallback<String>? = null) {
        val params = HashMap<String, Any>()
        params["tabId"] = tabId
        // Selecting a new tab disposes the previous tab's pending request here, so a slow reply
        // for an old tab never replaces the current tab's emojis.
        val disposable = subscriptionMap["yunXinImApp/emojiTabJoinImageList"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }


        subscriptionMap["yunXinImApp/emojiTabJoinImageList"] = BTApp.instances.httpServer.getEmojiTabImages(
            BasePresenter.addGetParams(params)
        ).subscribe({
            onEmojiListSuccess(callback, it)
        }, {
            onEmojiListError(callback, it)
        })

    }

    private fun onEmojiListSuccess(
        callback: ErrorCallback<String>?,
        it: BaseDataListModel<NetworkEmojiBean>
    ) {
        subscriptionMap["yunXinImApp/emojiTabJoinImageList"] = null

        if (it.isSuccess()) {
            // postValue lets the reply arrive off the main thread, and observers see only the most
            // recent successful tab's list.
            emojiList.postValue(it.dataList)
        } else {
            callback?.showErrorMsg(it.message)
        }
    }

    private fun onEmojiListError(callback: ErrorCallback<String>?, throwable: Throwable) {
        subscriptionMap["yunXinImApp/emojiTabJoinImageList"] = null
        callback?.showErrorMsg("发生错误$throwable")
        Logger2.log(tag, "错误 = ${throwable.message}")
    }

    fun getEmojiList(): MutableLiveData<List<NetworkEmojiBean>> {
        return emojiList
    }

    /**
     * 收藏表情
     */
    fun collectEmoji(emojiId: Int, callback: ErrorCallback<String>? = null) {
        val params = HashMap<String, Any>()
        params["emojiId"] = emojiId
        val disposable = subscriptionMap["yunXinImApp/emojiCollect"]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }


        // The emoji id goes in a body built by buildPostBody, not through addGetParams as in the
        // list loads.
        subscriptionMap["yunXinImApp/emojiCollect"] = BTApp.instances.httpServer.collectEmoji(
            BasePresenter.buildPostBody(params)
        ).subscribe({
            // Unlike the list loads, the callback is not passed on success, so a collect that the
            // server rejects reaches the UI only through collectResult.
            onCollectSuccess(it)
        }, {
            onCollectError(callback, it)
        })
    }

    private fun onCollectSuccess(it: BaseDataModel<String>?) {
        subscriptionMap["yunXinImApp/emojiCollect"] = null
        collectResult.postValue(it)
    }

    private fun onCollectError(callback: ErrorCallback<String>?, throwable: Throwable) {
        subscriptionMap["yunXinImApp/emojiCollect"] = null
        // Only transport failures reach the callback here, and with a null callback they are just
        // logged.
        callback?.showErrorMsg("发生错误$throwable")
        Logger2.log(tag, "错误 = ${throwable.message}")
    }

    fun getCollectResult(): SingleLiveEvent<BaseDataModel<String>> {
        return collectResult
    }

}
