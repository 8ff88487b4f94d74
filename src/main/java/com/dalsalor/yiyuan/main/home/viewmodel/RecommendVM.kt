/*
 * Loads the recommend screen's data from the HTTP server and publishes each result as LiveData:
 * templates, ranking tags, one page of ranked games, a topic and a feature switch. Each load
 * method follows one pattern. It disposes any request still running under its endpoint key in
 * subscriptionMap, builds a parameter map, subscribes, and stores the Disposable under that key.
 * The result handler clears the key and publishes. When a bean-returning load fails, it publishes
 * a fresh bean with code -1, so observers tell errors apart by code rather than by null.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.classifyGame.SingleLiveEvent
import com.dalsalor.yiyuan.bean.config.ChoiceConfigBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.bean.main.MessageRedPointBean
import com.dalsalor.yiyuan.bean.main.RankListBean
import com.dalsalor.yiyuan.bean.main.RankTagBean
import com.dalsalor.yiyuan.main.home.helper.NavigatorHelper
import cloud.talrolor.common.user.report.ErrorReporter
import qsch.qtech.sq.analytics.Constants2

class RecommendVM : BaseVM<BaseDataModel<MessageRedPointBean>>() {
    val topResult = MutableLiveData<RecomTopResult>()
    val tagList = MutableLiveData<RankTagBean>()
    /**
     * Declared as MutableLiveData but backed by SingleLiveEvent; it is the only stream here that
     * uses that type.
     */
    val rankList: MutableLiveData<RankListBean> = SingleLiveEvent<RankListBean>()
    val topic = MutableLiveData<GameTopicBean>()
    val switchEnabled = MutableLiveData<Boolean>()
    /**
     * Sent unchanged as pageSize with every rank page request; nothing in this class changes it.
     */
    private var pageSize = 10
    /**
     * Turns false on the first loadTopic call, and no code here sets it back, so each instance
     * makes at most one topic request.
     */
    private var topicIdle = true

    fun loadTemplates() {
        val map = HashMap<String, Any?>()
        // Cancel a templates request still in flight, so only the latest one publishes to
        // topResult.
        subscriptionMap["home/getTemplates"]?.run {
            if (!isDisposed) dispose()
        }
        val httpServer = BTApp.getInstances().getHttpServer()
        BasePresenter.addGetParams(map)
        // Results are observed on the main thread, which lets the handlers use setValue;
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain.
        httpServer.getHomeTemplates(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ onTemplatesLoaded(it as RecomTopResult) }, { onTemplatesError(it as Throwable) }).also { subscriptionMap["home/getTemplates"] = it }
    }

    fun loadRankTags(templateId: String?) {
        val map = HashMap<String, Any?>()
        subscriptionMap["rankinglist/tag/list"]?.run {
            if (!isDisposed) dispose()
        }
        // A null templateId sends the request without that key rather than with a null value.
        if (templateId!=null){
            map["templateId"] = templateId
        }

        val httpServer = BTApp.getInstances().getHttpServer()
        BasePresenter.addGetParams(map)
        httpServer.getRankingTags(map)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ onRankTagLoaded(it as RankTagBean) }, { onRankTagError(it as Throwable) }).also { subscriptionMap["rankinglist/tag/list"] = it }
    }

    /**
     * This chain sets no schedulers, so its handlers use postValue, which may be called from any
     * thread.
     */
    fun loadSwitchConfig() {
        val map = HashMap<String, Any?>().apply {
            this["code"] = "switchConfig"
        }
        subscriptionMap["setting/getByCode"]?.run {
            if (!isDisposed) dispose()
        }
        val httpServer = BTApp.getInstances().getHttpServer()
        BasePresenter.addGetParams(map)
        httpServer.getSettingChoiceConfig(map)
            .subscribe({ onSwitchConfigLoaded(it as BaseDataModel<*>) }, { onSwitchConfigError(it as Throwable) }).also { subscriptionMap["setting/getByCode"] = it }
    }

    /**
     * A new call disposes the previous page request, so fast tag switches publish only the last
     * page asked for.
     */
    fun loadRankList(tagId: Int, pageNo: Int) {
        val map = HashMap<String, Any?>().apply {
            this["tagId"] = tagId
            this["pageNo"] = pageNo
            this["pageSize"] = pageSize
        }
        subscriptionMap["rankinglist/tag/games"]?.run {
            if (!isDisposed) dispose()
        }
        BTApp.getInstances().getHttpServer().getRankingTagGames(setGetParams(map))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ onRankListLoaded(it as RankListBean) }, { onRankListError(it as Throwable) }).also { subscriptionMap["rankinglist/tag/games"] = it }
    }

    fun loadTopic(subjectId: String) {
        // Only the first call requests the topic; later calls re-emit the current value with code -2
        if (!topicIdle) {
            // Sets code -2 on the current bean and assigns the same object again so observers fire
            // once more; if no value has arrived yet, nothing is emitted.
            topic.value?.run {
                code = -2
                topic.value = topic.value
            }
            return
        }
        topicIdle = false
        val map = HashMap<String, Any?>().apply {
            this["subjectid"] = subjectId
        }
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"]?.run {
            if (!isDisposed) dispose()
        }
        BTApp.getInstances().getHttpServer().getSubjectRelatedApps(setGetParams(map))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ onTopicLoaded(it as GameTopicBean) }, { onTopicError(it as Throwable) }).also { subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = it }
    }

    private fun onTemplatesLoaded(result: RecomTopResult) {
        // Clearing the key marks the request finished, so the next load finds nothing to dispose.
        subscriptionMap["home/getTemplates"] = null
        topResult.value = result
        // While the flag is set, the templates are also handed to the navigator
        if (Constants2.navigatorAwaitsTemplates) {
            NavigatorHelper.getInstance().showTopResult(result)
            // Cleared after one hand-off, so later template loads update only topResult.
            Constants2.navigatorAwaitsTemplates = false
        }
    }

    private fun onTemplatesError(e: Throwable) {
        subscriptionMap["home/getTemplates"] = null
        topResult.value = RecomTopResult().apply {
            code = -1

        }
        // The flag stays set on failure, so the navigator gets an empty result now and a later
        // successful load still reaches it.
        if (Constants2.navigatorAwaitsTemplates) {
            NavigatorHelper.getInstance().showTopResult(RecomTopResult())
        }
    }

    private fun onSwitchConfigLoaded(model: BaseDataModel<*>) {
        subscriptionMap["setting/getByCode"] = null
        // Example: data [type 3, type 10 with status 1] posts true and stops at that entry; code 0
        // with no type-10 entry posts nothing.
        if (model.code == 0) {
            // The entry of type 10 carries the switch; status 1 means enabled
            for (any in model.data as List<ChoiceConfigBean>) {
                if (any.type == 10) {
                    switchEnabled.postValue(any.status == 1)
                    return
                }
            }
        } else switchEnabled.postValue(false)
    }

    private fun onSwitchConfigError(e: Throwable) {
        subscriptionMap["setting/getByCode"] = null
        // A failed request counts as disabled, and the exception also goes to ErrorReporter.
        switchEnabled.postValue(false)
        ErrorReporter.reportException(e)
    }

    private fun onRankTagLoaded(bean: RankTagBean) {
        subscriptionMap["rankinglist/tag/list"] = null
        tagList.value = bean
    }

    private fun onRankTagError(e: Throwable) {
        subscriptionMap["rankinglist/tag/list"] = null
        tagList.value = RankTagBean().apply {
            code = -1
        }
    }

    private fun onRankListLoaded(bean: RankListBean) {
        subscriptionMap["rankinglist/tag/games"] = null
        rankList.setValue(bean)
    }

    private fun onRankListError(e: Throwable) {
        subscriptionMap["rankinglist/tag/games"] = null
        // A blank bean with code -1 lets observers tell a failed request from a loaded page.
        rankList.setValue(RankListBean().apply { code = -1 })
    }

    private fun onTopicLoaded(bean: GameTopicBean) {
        subscriptionMap["subjectfront/newgetappsubjectrelbyid"] = null
        topic.value = bean

    }

    private fun onTopicError(e: Throwable) {
        // topicIdle stays false after this, so later loadTopic calls re-emit this bean with code
        // -2.
        topic.value = GameTopicBean().apply {
            code = -1
        }
    }

}
