/*
 * Loads one page of the comments a user has published and hands it to observers through
 * BaseVM.setData. fetchPublishComments is the only entry point. It first cancels any request still
 * running under the same subscriptionMap key, then asks for a page of 10. On success it records
 * the page number the server reports. Failures go to the caller's ErrorCallback, and setData is
 * not called.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers
import io.reactivex.android.schedulers.AndroidSchedulers

class PersonalPublishCommentVM : BaseVM<PageData<PersonalPublishCommentResult>>(){

    /**
     * Starts at 1 and changes only when a response arrives, so it holds the last page actually
     * loaded rather than the last page asked for.
     */
    var pageNo: Int = 1
        private set

    fun fetchPublishComments(openId: String, page: Int, onError: ErrorCallback<String>) {
        RxResponseTransformers.disposeQuietly(subscriptionMap["membersinfo/getuserpublishcommentlist"])

        val params: MutableMap<String, Any> = HashMap()
        params["openid"] = openId
        params["pageNo"] = page
        params["pageSize"] = 10

        val subscribe = BTApp.getInstances().httpServer.getUserPublishedComments(setGetParams(params))
            .compose(RxResponseTransformers.pageTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The slot is cleared before the data is handed on, so a later call finds nothing
                // pending to dispose.
                subscriptionMap["membersinfo/getuserpublishcommentlist"] = null
                pageNo = it.pageNo
                setData(it)
            }, {
                subscriptionMap["membersinfo/getuserpublishcommentlist"] = null
                onError.showErrorMsg(it.message)
            })
        subscriptionMap["membersinfo/getuserpublishcommentlist"] = subscribe
    }

}
