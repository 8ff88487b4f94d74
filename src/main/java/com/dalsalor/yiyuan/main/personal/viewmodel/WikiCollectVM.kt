/*
 * Drives the collect feature for a wiki item. userCollect sends a collect request, checkCollect
 * asks for the current collect state, fetchSwitchConfig sets whether the collect button is shown,
 * and addScore reports a score event. Each request is kept in subscriptionMap under its own
 * endpoint key, so repeating a call cancels only the earlier call of the same kind. Results travel
 * on three channels: BaseVM.setData, checkCollectLiveData and collectStatusLiveData. addScore only
 * logs its result.
 */
package com.dalsalor.yiyuan.main.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean
import com.dalsalor.yiyuan.bean.wiki.WikiSearchBean
import app.core.logic.web.ApiResponse2
import qsch.qtech.qtech.user.Logger2
import qsch.qtech.qtech.user.RxResponseTransformers
import cloud.talrolor.common.user.report.ErrorReporter
import qsch.qtech.sq.analytics.EventTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WikiCollectVM : BaseVM<ApiResponse2>() {
    val TAG = "----WikiCollectVM----"
    val checkCollectLiveData = MutableLiveData<WikiSearchBean>()

    //收藏按钮的显示开关
    val collectStatusLiveData = MutableLiveData<Boolean>()

    fun userCollect(collectId: String, type: Int) {
        val params = HashMap<String, Any>()
        params["collectId"] = collectId
        params["type"] = type
        RxResponseTransformers.disposeQuietly(subscriptionMap["gameWiki/wikiUserCollect"])
        val subscribe = BTApp.getInstances().httpServer.collectWikiUser(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["gameWiki/wikiUserCollect"] = null
                setData(it)
            }, {
                subscriptionMap["gameWiki/wikiUserCollect"] = null
                // On failure an ApiResponse2 with code 1 and a retry message is pushed through
                // setData, so observers detect errors by checking code rather than through a
                // separate path.
                val bean = ApiResponse2()
                bean.code = 1
                bean.message = "请求接口异常,请重试~"
                setData(bean)
                EventTracker.setEnabled(false)
            })
        subscriptionMap["gameWiki/wikiUserCollect"] = subscribe
    }

    //获取开关配置项
    fun fetchSwitchConfig() {
        val builder = HashMap<String, Any>()
            .apply {
                put("code", "switchConfig")
            }
        // Any config request still pending is disposed first, so only the newest response can
        // update collectStatusLiveData.
        subscriptionMap["setting/getByCode"]?.let {
            if (!it.isDisposed) it.dispose()
        }
        val httpServer = BTApp.getInstances().httpServer
        // The GET parameters go through BasePresenter.addGetParams, and the same builder map is
        // then passed to the request, rather than the setGetParams used elsewhere here.
        BasePresenter.addGetParams(builder)
        // No scheduler is applied, so these callbacks run on whatever thread the request emits on.
        // postValue still delivers the value to LiveData observers on the main thread.
        val disposable = httpServer.getSettingChoiceConfig(builder).subscribe({ model: BaseDataModel<List<ChoiceConfigBean>> ->
            subscriptionMap["setting/getByCode"] = null
            if (model.code == 0) {
                // A null list counts as empty, and entries whose type is not 3 are ignored. If no
                // type-3 entry arrives, nothing is posted and collectStatusLiveData keeps its
                // earlier value. For example, [{type 3, status 1}] posts true, while [{type 3,
                // status 0}] posts false. With several type-3 entries, the last one wins.
                val data = model.data ?: emptyList()
                data.forEach { bean ->
                    when (bean.type) {
                        3 -> {
                            //开关打开时状态为1
                            collectStatusLiveData.postValue(bean.status == 1)
                        }
                    }
                }
            } else {
                // A non-zero code and a failed request both post false. In the failure case the
                // throwable is also passed to ErrorReporter.
                collectStatusLiveData.postValue(false)
            }
        }, {
            subscriptionMap["setting/getByCode"] = null
            collectStatusLiveData.postValue(false)
            ErrorReporter.reportError(it)
        })
        subscriptionMap["setting/getByCode"] = disposable
    }

    fun checkCollect(collectId: String) {
        val params = HashMap<String, Any>()
        params["collectId"] = collectId

        RxResponseTransformers.disposeQuietly(subscriptionMap["gameWiki/checkCollect"])
        val subscribe = BTApp.getInstances().httpServer.checkWikiCollect(setGetParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["gameWiki/checkCollect"] = null
                checkCollectLiveData.postValue(it)
            }, {
                subscriptionMap["gameWiki/checkCollect"] = null
                // A failed check is reported as a WikiSearchBean with code 1 and collectStatus 0,
                // so checkCollectLiveData observers receive the same type as on success.
                val bean = WikiSearchBean()
                bean.code = 1
                bean.message = "请求接口异常,请重试~"
                bean.collectStatus = 0
                checkCollectLiveData.postValue(bean)
                EventTracker.setEnabled(false)
            })
        subscriptionMap["gameWiki/checkCollect"] = subscribe
    }

    fun addScore(linkId: String) {
        val params = HashMap<String, Any>()
        // addType is sent as the string "1" and the link id goes in as targetId. The response is
        // only logged, so neither success nor failure touches any LiveData or setData.
        params["addType"] = "1"
        params["targetId"] = linkId

        RxResponseTransformers.disposeQuietly(subscriptionMap["memberTitleLevel/addScore"])
        val subscribe = BTApp.getInstances().httpServer.addMemberScore(setPostParams(params))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                subscriptionMap["memberTitleLevel/addScore"] = null
                Logger2.log(TAG, "code = ${it.code}, msg = ${it.message}")
            }, {
                subscriptionMap["memberTitleLevel/addScore"] = null
                Logger2.log(TAG, "上报异常,error=${it.message}")
            })
        subscriptionMap["memberTitleLevel/addScore"] = subscribe
    }
}
