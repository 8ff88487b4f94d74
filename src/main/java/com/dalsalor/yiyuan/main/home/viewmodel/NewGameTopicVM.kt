/*
 * Loads two datasets for a new-game section, the tab list and the topic cards, and publishes each
 * through its own LiveData. Each load method starts an HTTP request and stores its subscription in
 * subscriptionMap under a fixed tag, so a repeated call can cancel the earlier request with that
 * tag. Successes and failures both end in a postValue, so observers always receive a model and
 * tell failure apart by its code.
 */
package com.dalsalor.yiyuan.main.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.game.NewGameTabsBean
import com.dalsalor.yiyuan.bean.game.NewGameTopicBean
import cloud.talrolor.common.user.report.ErrorReporter
import qsch.qtech.qtech.user.RxResponseTransformers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NewGameTopicVM : BaseVM<BaseDataModel<NewGameTopicBean>>() {

    private val tabsLiveData = MutableLiveData<BaseDataModel<ArrayList<NewGameTabsBean>>>()
    private val topicLiveData = MutableLiveData<BaseDataModel<ArrayList<NewGameTopicBean>>>()

    fun loadTopicTabs(){
        val request = HashMap<String, Any>()
        val tag = "home/homeTemNewGameTag"
        val disposable = subscriptionMap[tag]
        // Dispose any in-flight tab request so an older response cannot overwrite a newer one.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }

        val httpServer = BTApp.getInstances().httpServer
        // 公共参数补充到 request 中
        BasePresenter.addGetParams(request)
        subscriptionMap[tag] = httpServer.getHomeNewGameTags(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Clearing the entry marks the request finished, so the next call finds nothing to
                // dispose.
                subscriptionMap.put(tag, null)
                tabsLiveData.postValue(it)
            }, {
                subscriptionMap.put(tag, null)

                // A failure becomes a model with code -1 and the throwable's message and no data,
                // so observers handle errors through the same LiveData.
                val data = BaseDataModel<ArrayList<NewGameTabsBean>>()
                data.code = -1
                data.message = it.message

                tabsLiveData.postValue(data)
                ErrorReporter.reportError(it)
            })
    }

    public  fun loadNewGameCards(){
        val request = HashMap<String, Any>()
        var tag = "home/getNewGameCard"
        RxResponseTransformers.disposeQuietly(subscriptionMap[tag])

        // No observeOn or subscribeOn is applied here, but postValue delivers to the main thread
        // from any thread.
        subscriptionMap[tag] = BTApp.getInstances().httpServer.getNewGameCards(setGetParams(request))
            .subscribe({ result ->
                subscriptionMap[tag] = null

                // Only code 0 passes the server list through; any other code keeps the server's
                // code and message but replaces the data with one default NewGameTopicBean, so
                // observers still get one card.
                if (result.code == 0) {
                    // 数据加载成功
                    topicLiveData.postValue(result)
                } else {
                    // 数据加载失败，填充一个默认卡片
                    val data = BaseDataModel<ArrayList<NewGameTopicBean>>()
                    data.code = result.code
                    data.message = result.message
                    var topicBeans = arrayListOf<NewGameTopicBean>()
                    topicBeans.add(NewGameTopicBean())
                    data.data = topicBeans
                    topicLiveData.postValue(data)
                }
            }, {  error ->
                val data = BaseDataModel<ArrayList<NewGameTopicBean>>()
                data.code = -1
                data.message = error.message
                var topicBeans = arrayListOf<NewGameTopicBean>()
                topicBeans.add(NewGameTopicBean())
                data.data = topicBeans
                topicLiveData.postValue(data)
            })
    }

    public fun getTopicLiveData(): MutableLiveData<BaseDataModel<ArrayList<NewGameTopicBean>>> = topicLiveData

    public fun getTabsLiveData(): MutableLiveData<BaseDataModel<ArrayList<NewGameTabsBean>>> = tabsLiveData
}
