/*
 * Loads one page of a user's collect list and hands it to observers through setData. Each call
 * disposes the request already stored in subscriptionMap under KEY and stores the new one. Either
 * callback clears that slot, so at most one load is tracked at a time. Results arrive on the main
 * thread; a failure goes only to the caller's ErrorCallback.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalCollectBean
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers
import io.reactivex.android.schedulers.AndroidSchedulers

class PersonalCollectVM : BaseVM<PageData<PersonalCollectBean>>() {
    companion object {
        private const val KEY = "community/getUserBusinessCollectList"
    }

    /**
     * Starts at 1 and, after each success, holds the page number the response reports rather than
     * the page that was requested.
     */
    var pageNo = 1

    fun loadCollects(openid: String, page: Int, error: ErrorCallback<String>) {
        // Disposing first means a slower earlier page cannot arrive after a later one and
        // overwrite it.
        RxResponseTransformers.disposeQuietly(subscriptionMap[KEY])

        val params = HashMap<String, Any>().apply{
            put("openid", openid)
            put("pageNo", page)
            put("pageSize", 10)
        }
        val subscribe = BTApp.getInstances()
                .httpServer.getUserBusinessCollects(setGetParams(params))
                .compose(RxResponseTransformers.pageTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onCollectLoaded(it)
                }, {
                    onCollectError(error, it)
                })
        subscriptionMap[KEY] = subscribe
    }

    private fun onCollectLoaded(data: PageData<PersonalCollectBean>) {
        subscriptionMap[KEY] = null
        // If loadCollects is called with page 3 and the response reports pageNo 3, pageNo becomes
        // 3. A failed load leaves it and the published data unchanged.
        pageNo = data.pageNo
        setData(data)
    }

    private fun onCollectError(error: ErrorCallback<String>, it: Throwable) {
        subscriptionMap[KEY] = null
        error.showErrorMsg(it.message)
    }
}
