/*
 * Loads pages of messages of type 5 and toggles follow status on one user, with at most one
 * in-flight request per endpoint key. Each call disposes the subscription stored under its key in
 * subscriptionMap, starts a new request observed on the main thread, and then stores that
 * subscription. The success callback clears the slot. A successful page load takes pageNo from the
 * response and passes the whole response to setData. A successful toggle writes the new status
 * into the given bean and posts it on focusResult. Non-zero codes and stream errors go to the
 * caller's ErrorCallback.
 */
package com.dalsalor.yiyuan.main.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.message.MessageBean
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers
import io.reactivex.android.schedulers.AndroidSchedulers

class NewFansViewModel : BaseVM<MessageBean>() {
    /**
     * Holds the page number the server echoed in the last successful load. It starts at 1 and is
     * exposed through getPageNo.
     */
    private var pageNo = 1
    private var pageSize = 10

    val focusResult: MutableLiveData<MessageBean.Data.Page.Result> = MutableLiveData()

    /**
     * 获取页码
     */
    fun getPageNo() = pageNo

    /**
     * 关注/取消关注
     * @param openid 用户id
     * @param bean 每一条消息实体
     * @param onError 失败回掉
     */
    fun toggleFocus(openid: String, bean: MessageBean.Data.Page.Result, onError: ErrorCallback<String>) {
        // Requests the opposite of the current status. A status of 1 becomes 0, and any other
        // value, 0 included, becomes 1.
        val focusStatus = if (bean.focusStatus == 1) 0 else 1
        val map = mapOf(
            "openid" to openid,
            "focusStatus" to focusStatus
        )

        // 取消上一次未完成的请求
        val disposable = subscriptionMap["membersinfo/focusmembers"]
        // Disposing before issuing the new call means a rapid second tap supersedes the first, so
        // only the latest request can update the bean.
        RxResponseTransformers.disposeQuietly(disposable)

        val subscription = BTApp.getInstances().getHttpServer().postFocus(setPostParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Clearing the slot on success leaves nothing for the next call to
                            // dispose. The error callback does not clear it.
                            subscriptionMap["membersinfo/focusmembers"] = null
                            if (it.code == 0) {
                                // The bean changes only on code 0, so a failed toggle leaves its
                                // status as it was. Observers of focusResult receive this same
                                // mutated instance.
                                bean.focusStatus = focusStatus
                                focusResult.postValue(bean)
                            } else {
                                onError.showErrorMsg(it.message)
                            }
                        },
                        {
                            onError.showErrorMsg(it.message)
                        }
                )

        subscriptionMap["membersinfo/focusmembers"] = subscription
    }


    /**
     * 分页加载
     * @param page 当前页
     * @param onError 失败回掉
     */
    fun loadPage(page: Int, onError: ErrorCallback<String>) {
        // pageSize is always 10 and type is always 5 here. Only the page number varies between
        // calls.
        val map = mapOf(
            "pageNo" to page,
            "pageSize" to pageSize,
            "type" to 5
        )

        // 取消上一次未完成的请求
        val disposable = subscriptionMap["message/listv3"]
        RxResponseTransformers.disposeQuietly(disposable)

        val subscription = BTApp.getInstances().getHttpServer().getMessageList(setGetParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            subscriptionMap["message/listv3"] = null
                            if (it.code == 0) {
                                // pageNo comes from the response rather than from the page
                                // argument, so getPageNo reports what the server actually
                                // returned.
                                pageNo = it.data.page.pageNo
                                setData(it)
                            } else {
                                onError.showErrorMsg(it.message)
                            }
                        },
                        {
                            onError.showErrorMsg(it.message)
                        }
                )

        subscriptionMap["message/listv3"] = subscription
    }
}
