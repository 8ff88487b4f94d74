/*
 * Backs a message list screen: it loads pages of messages, removes single messages and fetches
 * message details over HTTP. Results reach the UI by direct calls on the passed MessageFragment or
 * BaseActivity, through setData for the list, or through detailLiveData. Requests are tracked in
 * BaseVM's subscriptionMap by endpoint key. Each call disposes a still-running request under the
 * same key before storing its own, and success handlers clear the key. Removal and both detail
 * loads share the "message/remove" key, so they cancel one another. Responses are observed on the
 * main thread, so the UI callbacks run there.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.message.MessageBean
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.main.message.fragment.MessageFragment
import com.dalsalor.yiyuan.utils.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MessageViewModel : BaseVM<MessageBean>() {

    /**
     * The page size is fixed, while pageNo comes from the caller through setPageNo.
     */
    private val pageSize = 10
    private var pageNo = 1
    private var detailLiveData = MutableLiveData<MessageDetailBean>()

    fun setPageNo(pageNo: Int) {
        this.pageNo = pageNo
    }

    fun getPageNo() = pageNo
    fun getDetailLiveData() = detailLiveData

    /**
     * The parameter named activity is a MessageFragment. The current pageNo is read at call time,
     * e.g. setPageNo(2) followed by this call requests page 2 with 10 items.
     */
    fun loadMessageListForFragment(activity: MessageFragment) {
        val params = mapOf("pageNo" to pageNo, "pageSize" to pageSize)
        val busyApi = "message/listv2"
        val old = subscriptionMap[busyApi]
        // A list load still running is disposed, so only the newest page request reports back.
        old?.takeIf { !it.isDisposed }?.dispose()

        val subscribe = BTApp.getInstances().getHttpServer().messageListV2(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            onListLoaded(activity,it)
                        },
                        {
                            onListFailure(activity,it)
                        }
                )
        subscriptionMap[busyApi] = subscribe
    }

    /**
     * 删除消息
     */
    fun removeMessage(message: MessageBean.Data.Page.Result, activity: MessageFragment) {
        val param = hashMapOf<String, Any>()
        param["id"] = message.id
        val busyApi = "message/remove"
        val old = subscriptionMap[busyApi]
        old?.takeIf { !it.isDisposed }?.dispose()

        val subscribe = BTApp.getInstances().getHttpServer().messageRemove(setGetParams(param))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            // Removal takes this success path for any response that arrives; the
                            // code decides between removing the item and showing the error.
                            onRemoveMessageSuccess(activity, message, it)
                        },
                        {
                            // Any throwable is reported with the same fixed timeout text.
                            onTimeoutErrorForFragment(activity,it)
                        }
                )
        subscriptionMap[busyApi] = subscribe
    }

    /**
     * 请求消息详情
     */
    fun loadMessageDetailForFragment(id: Int, activity: MessageFragment, cleckOrigin: Int) {
        val params = hashMapOf<String, Any>()
        params["id"] = id
        val busyApi = "message/remove"
        val old = subscriptionMap[busyApi]
        old?.takeIf { !it.isDisposed }?.dispose()

        val subscribe = BTApp.getInstances().getHttpServer().messageInfo(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            onMessageDetailResult(cleckOrigin, activity, it)
                        },
                        {
                            onRemoveFailure(activity, it)
                        }
                )
        subscriptionMap[busyApi] = subscribe
    }

    fun loadMessageDetailForActivity(id: Int, activity: BaseActivity) {
        val params = hashMapOf<String, Any>()
        params["id"] = id
        val busyApi = "message/remove"
        val old = subscriptionMap[busyApi]
        old?.takeIf { !it.isDisposed }?.dispose()

        val subscribe = BTApp.getInstances().getHttpServer().messageInfo(setGetParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            onMessageDetailLoaded(activity, it)
                        },
                        {
                            onTimeoutError(activity, it)
                        }
                )
        subscriptionMap[busyApi] = subscribe
    }

    private fun onTimeoutErrorForFragment(activity: MessageFragment, it: Throwable) {
        activity.showErrorMsg("服务器连接超时，请检查网络是否可用")
    }

    private fun onMessageDetailResult(cleckOrigin: Int, activity: MessageFragment, it: MessageDetailBean) {
        subscriptionMap["message/remove"] = null
        if (it.code == 0) {
            // Origin 1 posts to detailLiveData; any other value hands the bean straight to the
            // fragment.
            if (cleckOrigin == 1) {
                detailLiveData.postValue(it)
            } else {
                activity.handleMessageDetail(it)
            }
        } else {
            // Non-zero codes show the server's message instead.
            activity.showErrorMsg(it.message)
        }
    }

    private fun onRemoveFailure(activity: MessageFragment, it: Throwable) {
        activity.showErrorMsg("服务器连接超时，请检查网络是否可用")
    }

    private fun onRemoveMessageSuccess(
            activity: MessageFragment,
            message: MessageBean.Data.Page.Result,
            it: BaseDataModel<Any>
    ) {
        subscriptionMap["message/remove"] = null
        if (it.code == 0) {
            // The fragment is asked to drop the same object that was passed to removeMessage.
            activity.removeMessage(message)
        } else {
            activity.showErrorMsg(it.message)
        }
    }

    private fun onMessageDetailLoaded(activity: BaseActivity, it: MessageDetailBean) {
        subscriptionMap["message/remove"] = null
        if (it.code == 0) {
            // Unlike the fragment variant, the activity variant always uses detailLiveData on
            // success.
            detailLiveData.postValue(it)
        } else {
            activity.showErrorMsg(it.message)
        }
    }

    private fun onTimeoutError(activity: BaseActivity, it: Throwable) {
        activity.showErrorMsg("服务器连接超时，请检查网络是否可用")
    }

    private fun onListFailure(activity: MessageFragment, it: Throwable) {
        activity.showErrorMsg("服务器连接超时，请检查网络是否可用")
        // On failure the fragment's loading state is ended here as well as showing the timeout
        // text.
        activity.finishLoading()
    }

    private fun onListLoaded(it: MessageFragment, info: MessageBean) {
        subscriptionMap["message/listv2"] = null
        if (info.code == 0) {
            // On code 0 the list goes to setData, and finishLoading is not called from this
            // method.
            setData(info)
        } else {
            it.showErrorMsg(info.message)
            it.finishLoading()
        }
    }

    /**
     * Publishes the bean on RxBus.util rather than on detailLiveData, so it reaches RxBus
     * subscribers instead of this ViewModel's observers.
     */
    fun postMessageDetail(bean: MessageDetailBean) {
        RxBus.util.post(bean)
    }
}
