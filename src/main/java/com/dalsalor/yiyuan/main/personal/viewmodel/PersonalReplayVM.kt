/*
 * Fetches one page of the replies tied to a user and publishes it through BaseVM.setData. Each
 * call to fetchReplays first disposes the request still pending under the same subscriptionMap
 * key, so only the newest page request can deliver. The slot is cleared again when that request
 * finishes, whether it succeeds or fails. Page size is fixed at 10.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalReplayBean
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.RxResponseTransformers
import io.reactivex.android.schedulers.AndroidSchedulers

class PersonalReplayVM : BaseVM<PageData<PersonalReplayBean>>(){

    val TAG = "---PersonalReplayVM---"

    /**
     * Copied from the response: asking for page 3 and getting back pageNo 3 sets it to 3, while a
     * failed request leaves it as it was.
     */
    var pageNo: Int = 1
        private set

    fun fetchReplays(openId: String, page: Int, onError: ErrorCallback<String>) {
        RxResponseTransformers.disposeQuietly(subscriptionMap["membersinfo/getUserReplyCommentList"])

        val params: MutableMap<String, Any> = HashMap()
        params["openid"] = openId
        params["pageNo"] = page
        params["pageSize"] = 10

        val subscribe = BTApp.getInstances().httpServer.getUserReplyComments(setGetParams(params))
            .compose(RxResponseTransformers.pageTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                subscriptionMap["membersinfo/getUserReplyCommentList"] = null
                pageNo = it.pageNo
                setData(it)
            }, {
                subscriptionMap["membersinfo/getUserReplyCommentList"] = null
                onError.showErrorMsg(it.message)
                // The same error message is both shown through onError and written to the log
                // under TAG.
                Logger2.log(TAG, it.message)
            })
        subscriptionMap["membersinfo/getUserReplyCommentList"] = subscribe
    }

}
