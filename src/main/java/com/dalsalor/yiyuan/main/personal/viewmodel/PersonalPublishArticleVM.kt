/*
 * Loads one page, of ten items, of the articles a user has published, and hands it to observers
 * through setData. Each call disposes the earlier request stored under KEY, so only the newest
 * page is delivered. The callbacks run on the main thread and clear KEY when they finish. Errors
 * go only to the caller's ErrorCallback.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.personal.PersonalPublishArticleResult
import app.core.logic.web.ErrorCallback
import qsch.qtech.qtech.user.RxResponseTransformers
import io.reactivex.android.schedulers.AndroidSchedulers

class PersonalPublishArticleVM : BaseVM<PageData<PersonalPublishArticleResult>>() {
    companion object {
        private const val KEY = "membersinfo/getuserpublisharticlelist"
    }

    /**
     * Starts at 1 and only changes when a page loads. It then holds the response's page number,
     * not the requested one.
     */
    var pageNo = 1

    fun loadArticles(openid: String, page: Int, error: ErrorCallback<String>) {
        RxResponseTransformers.disposeQuietly(subscriptionMap[KEY])
        val params = HashMap<String, Any>().apply {
            this["openid"] = openid
            this["pageNo"] = page
            this["pageSize"] = 10
        }
        val subscribe = BTApp.getInstances()
                .httpServer.getUserPublishedArticles(setGetParams(params))
                .compose(RxResponseTransformers.pageTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onArticleLoaded(it)
                }, {
                    onArticleError(error, it)
                })
        subscriptionMap[KEY] = subscribe
    }

    private fun onArticleLoaded(data: PageData<PersonalPublishArticleResult>) {
        subscriptionMap[KEY] = null
        // Requesting page 2 and getting a response with pageNo 2 sets pageNo to 2. An error leaves
        // it untouched.
        pageNo = data.pageNo
        setData(data)
    }

    private fun onArticleError(error: ErrorCallback<String>, it: Throwable) {
        subscriptionMap[KEY] = null
        // Only the message is shown; the previously published page stays in place.
        error.showErrorMsg(it.message)
    }

}
